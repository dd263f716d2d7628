// Stand-in for the app's SDK: headers for a request's network priority (no Cronet engine; plain HTTP carries them).
package com.yy.mobile.http;

import java.util.HashMap;
import java.util.Map;

public final class CronetMain {
    public static final CronetMain INSTANCE = new CronetMain();
    public static final String HEADER_PRIORITY = "X-Request-Priority";
    public static final String HEADER_SCENE = "X-Request-Scene";

    private CronetMain() {
    }

    public Map<String, String> buildCronetHeaderHigh(String scene) {
        Map<String, String> headers = new HashMap<>();
        headers.put(HEADER_PRIORITY, "high");
        if (scene != null) {
            headers.put(HEADER_SCENE, scene);
        }
        return headers;
    }
}
