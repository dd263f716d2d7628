// Stand-in for the app's SDK: receives a request's failure.
package com.yy.mobile.http;

public interface ResponseErrorListener {
    void onErrorResponse(RequestError error);
}
