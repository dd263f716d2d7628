// Stand-in for the app's SDK: a failed HTTP request (the status code, or 0 when no response came).
package com.yy.mobile.http;

public class RequestError extends Exception {
    public final int statusCode;
    public final String responseData;

    public RequestError(String message, int statusCode, String responseData, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
        this.responseData = responseData;
    }

    public RequestError(String message, Throwable cause) {
        this(message, 0, null, cause);
    }
}
