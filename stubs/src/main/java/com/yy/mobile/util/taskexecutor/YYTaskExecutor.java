// Stand-in for the app's SDK: background execution and main-thread posting.
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class YYTaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /** Runs in the background after the delay (ms). */
    public static void execute(final Runnable runnable, long delayMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                EXECUTOR.execute(runnable);
            }
        }, delayMillis);
    }

    public static void postToMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postToMainThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }
}
