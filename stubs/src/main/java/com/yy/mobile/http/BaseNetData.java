// Stand-in for the app's SDK: the common JSON envelope of server answers ({code, message, data}).
package com.yy.mobile.http;

public class BaseNetData<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseNetData{code=" + code + ", message=" + message + ", data=" + data + '}';
    }
}
