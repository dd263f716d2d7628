// Stand-in for the app's SDK: runs work on the main thread (now when already there).
package com.yy.mobile.util;

import android.os.Handler;
import android.os.Looper;

public class SafeDispatchHandlerUtil {
    private static final Handler MAIN = new SafeDispatchHandler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
