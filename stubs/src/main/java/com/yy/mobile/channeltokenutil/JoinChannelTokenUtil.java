// Stand-in for the app's SDK: puts the join-channel token on channel URIs (none is issued without the host's
// channel service, so a stale token parameter is only removed).
package com.yy.mobile.channeltokenutil;

import android.net.Uri;

public class JoinChannelTokenUtil {
    public static final String TOKEN_KEY = "token";
    private static volatile String sToken;

    public static void setToken(String token) {
        sToken = token;
    }

    public static Uri addOrReplaceChannelUrlToken(Uri uri) {
        if (uri == null || uri.isOpaque()) {
            return uri;
        }
        Uri.Builder b = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!TOKEN_KEY.equals(name)) {
                for (String v : uri.getQueryParameters(name)) {
                    b.appendQueryParameter(name, v);
                }
            }
        }
        String token = sToken;
        if (token != null && !token.isEmpty()) {
            b.appendQueryParameter(TOKEN_KEY, token);
        }
        return b.build();
    }
}
