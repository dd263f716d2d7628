// Stand-in for the app's SDK: receives a request's successful response.
package com.yy.mobile.http;

public interface ResponseListener<T> {
    void onResponse(T response);
}
