// Stand-in for the app's cores: ShenquDetailMarshall, a short video handed to the short-video player page.
package com.yymobile.core.shenqu;

import com.yy.mobile.yyprotocol.core.Int64;
import com.yy.mobile.yyprotocol.core.Uint32;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ShenquDetailMarshall implements Serializable {
    public Int64 resId;
    public String resdesc;
    public String resurl;
    public String snapshoturl;
    /** Height to width. */
    public float dpi;
    public Uint32 duration;
    public Map<Uint32, String> extend = new HashMap<>();
}
