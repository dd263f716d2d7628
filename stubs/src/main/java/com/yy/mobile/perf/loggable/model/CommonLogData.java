// Stand-in for the app's SDK: one performance log record.
package com.yy.mobile.perf.loggable.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommonLogData {
    public int scode;
    public String devId;
    public String model;
    public String plat;
    public String osVer;
    public String net;
    public long uid;
    public String app;
    public String ver;
    public String time;
    public String rev1;
    public final Map<String, String> info = new LinkedHashMap<>();

    public void addInfoItem(String key, String value) {
        info.put(key, value);
    }

    @Override
    public String toString() {
        return "CommonLogData{scode=" + scode + ", uid=" + uid + ", ver=" + ver + ", net=" + net + ", rev1=" + rev1
                + ", info=" + info + '}';
    }
}
