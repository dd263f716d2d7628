// Stand-in for the app's SDK: shows one toast at a time (a new one replaces the one showing).
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.yy.mobile.config.BasicConfig;

public class SingleToastUtil {

    private static Toast sToast;

    public static void showToast(String text) {
        showToast(BasicConfig.getInstance().getAppContext(), text);
    }

    public static void showToast(int resId) {
        showToast(BasicConfig.getInstance().getAppContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /** @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG */
    public static void showToast(final Context context, final String text, final long duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, text, duration));
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                text, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        sToast.show();
    }
}
