// Stand-in for the app's SDK: a Handler whose message handling errors are logged instead of crashing the loop.
package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.mobile.util.log.MLog;

public class SafeDispatchHandler extends Handler {
    public SafeDispatchHandler() {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
    }

    public SafeDispatchHandler(Looper looper) {
        super(looper);
    }

    public SafeDispatchHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (RuntimeException e) {
            MLog.error("SafeDispatchHandler", "message failed", e);
        }
    }
}
