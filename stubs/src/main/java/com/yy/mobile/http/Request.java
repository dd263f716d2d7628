// Stand-in for the app's SDK: one HTTP request that RequestManager sends (subclasses turn the body into a result).
package com.yy.mobile.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {
    protected final String mUrl;
    protected final RequestParam mParam;
    protected final Map<String, String> mHeaders = new LinkedHashMap<>();
    protected final ResponseListener<T> mListener;
    protected final ResponseErrorListener mErrorListener;

    protected Request(String url, RequestParam param, ResponseListener<T> listener, ResponseErrorListener errorListener) {
        mUrl = url;
        mParam = param;
        mListener = listener;
        mErrorListener = errorListener;
    }

    public String getUrl() {
        return mUrl;
    }

    public RequestParam getParam() {
        return mParam;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public void setHeader(Map<String, String> headers) {
        if (headers != null) {
            mHeaders.putAll(headers);
        }
    }

    /** "GET", or "POST" for requests that send a body. */
    public String getMethod() {
        return "GET";
    }

    /** Reads the successful response's body into the result. */
    protected abstract T parse(InputStream body, long contentLength) throws IOException;

    ResponseListener<T> getListener() {
        return mListener;
    }

    ResponseErrorListener getErrorListener() {
        return mErrorListener;
    }
}
