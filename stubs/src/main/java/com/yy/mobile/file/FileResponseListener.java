// Stand-in for the app's SDK: receives a file request's result.
package com.yy.mobile.file;

public interface FileResponseListener<T> {
    void onResponse(T response);
}
