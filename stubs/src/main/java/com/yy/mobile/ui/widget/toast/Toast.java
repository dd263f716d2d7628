// Stand-in for the app's SDK: the app's toast, shown as an Android Toast on the main thread.
package com.yy.mobile.ui.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Toast {
    public static final int LENGTH_SHORT = android.widget.Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = android.widget.Toast.LENGTH_LONG;

    private final Context context;
    private final CharSequence text;
    private final int duration;

    protected Toast(Context context, CharSequence text, int duration) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.text = text;
        this.duration = duration;
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return new Toast(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return new Toast(context, context == null ? "" : context.getText(resId), duration);
    }

    public CharSequence getText() {
        return text;
    }

    public void show() {
        if (context == null) {
            return;
        }
        Runnable show = () -> android.widget.Toast.makeText(context, text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
