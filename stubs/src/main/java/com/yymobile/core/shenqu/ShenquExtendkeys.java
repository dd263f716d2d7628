// Stand-in for the app's cores: ShenquExtendkeys, keys of a short video's extra values.
package com.yymobile.core.shenqu;

import com.yy.mobile.yyprotocol.core.Uint32;

public class ShenquExtendkeys {
    public static class ExtendUintKeys {
        public static final Uint32 SHENQU_WATCHCOUNT = new Uint32(1);
        public static final Uint32 VIDEO_RESOURCE_TYPE = new Uint32(2);
    }
}
