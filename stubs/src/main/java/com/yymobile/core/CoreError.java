// Stand-in for the app's cores: CoreError, the error a core reports with its answer events.
package com.yymobile.core;

public class CoreError {
    public int code;
    public String message;
    public transient Throwable throwable;

    public CoreError(int code, String message) {
        this(code, message, null);
    }

    public CoreError(int code, String message, Throwable throwable) {
        this.code = code;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "CoreError{code=" + code + ", message=" + message + "}";
    }
}
