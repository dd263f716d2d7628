// Stand-in for the app's SDK: upgrades http page URLs to https, except those pointing at this machine or the base.
package com.yy.mobile.http.httpsparser;

import com.yy.mobile.http.HttpBase;

public class HttpsParser {
    public static String convertToHttps(String url) {
        if (url == null || !url.regionMatches(true, 0, "http://", 0, 7)) {
            return url;
        }
        String rest = url.substring(7);
        if (url.startsWith(HttpBase.base()) || rest.startsWith("127.") || rest.startsWith("localhost")
                || rest.startsWith("10.") || rest.startsWith("192.168.")) {
            return url;
        }
        return "https://" + rest;
    }
}
