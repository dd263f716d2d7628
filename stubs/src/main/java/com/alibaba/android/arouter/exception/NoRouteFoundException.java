// Stand-in for the ARouter fork: no route in the loaded route table matches the path.
package com.alibaba.android.arouter.exception;

public class NoRouteFoundException extends RuntimeException {
    public NoRouteFoundException(String message) {
        super(message);
    }
}
