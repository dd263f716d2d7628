// Stand-in for the app's SDK: Rx helpers (an error consumer that logs, a null-safe dispose).
package com.yy.mobile.util;

import com.yy.mobile.util.log.MLog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RxUtils {
    public static Consumer<Throwable> errorConsumer(final String tag) {
        return errorConsumer(tag, "error");
    }

    public static Consumer<Throwable> errorConsumer(final String tag, final String message) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                MLog.error(tag, message, throwable);
            }
        };
    }

    public static void dispose(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
