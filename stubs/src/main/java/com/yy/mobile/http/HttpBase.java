// Stand-in for the app's SDK: the one base address every request is rebased onto (set by the system property
// "yy.http.base" or the "yy_http_base" pref; this machine by default), so no run reaches an outside address.
package com.yy.mobile.http;

import android.content.Context;
import android.net.Uri;

import com.yy.mobile.config.BasicConfig;

public final class HttpBase {
    public static final String PROPERTY = "yy.http.base";
    public static final String PREF_FILE = "yy_http";
    public static final String PREF_KEY = "yy_http_base";
    public static final String DEFAULT_BASE = "http://127.0.0.1:8080";

    private HttpBase() {
    }

    /** The configured base: the system property, else the pref, else this machine. */
    public static String base() {
        String base = System.getProperty(PROPERTY);
        if (base == null || base.isEmpty()) {
            Context context = BasicConfig.getInstance().getAppContext();
            if (context != null) {
                base = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE).getString(PREF_KEY, null);
            }
        }
        if (base == null || base.isEmpty()) {
            base = DEFAULT_BASE;
        }
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }

    /**
     * The URL with its scheme and host replaced by the base; the path, query and fragment stay, and
     * the original host is kept as the first path segment so one server can tell the services apart:
     * "https://api.example.com/a/b?q=1" becomes "BASE/api.example.com/a/b?q=1".
     * URLs without a host (relative, file:, data:, content:) are returned as given.
     */
    public static String rebase(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url.startsWith("//") ? "http:" + url : url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || scheme == null
                || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return url;
        }
        String base = base();
        if (url.startsWith(base)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(base).append('/').append(host);
        String path = uri.getEncodedPath();
        sb.append(path == null || path.isEmpty() ? "/" : path);
        if (uri.getEncodedQuery() != null) {
            sb.append('?').append(uri.getEncodedQuery());
        }
        if (uri.getEncodedFragment() != null) {
            sb.append('#').append(uri.getEncodedFragment());
        }
        return sb.toString();
    }
}
