// Stand-in for the app's SDK: a GET request whose response body is read as UTF-8 text.
package com.yy.mobile.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StringQueryRequest<T> extends Request<T> {
    private final DiskCache mCache;

    public StringQueryRequest(DiskCache cache, String url, ResponseListener<T> listener, ResponseErrorListener errorListener) {
        this(cache, url, null, listener, errorListener);
    }

    public StringQueryRequest(DiskCache cache, String url, RequestParam param, ResponseListener<T> listener,
                              ResponseErrorListener errorListener) {
        super(url, param, listener, errorListener);
        mCache = cache;
    }

    public DiskCache getCache() {
        return mCache;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T parse(InputStream body, long contentLength) throws IOException {
        return (T) readText(body);
    }

    static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
