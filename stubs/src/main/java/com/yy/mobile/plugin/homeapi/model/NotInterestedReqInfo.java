// Stand-in for the app's SDK: what the host sends when the user marks a home item as not interesting.
package com.yy.mobile.plugin.homeapi.model;

import com.yy.mobile.yyprotocol.core.Uint64;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotInterestedReqInfo implements Serializable {
    public Uint64 uid = new Uint64(0);
    public int position;
    public int page;
    public String token = "";
    public List<Uint64> others = new ArrayList<>();
    public Map<String, String> extendInfo = new HashMap<>();
}
