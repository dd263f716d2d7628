// Stand-in for the app's SDK: starts activities with the app's slide or fade transitions.
package com.yy.mobile.baseapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class NavigationUtils {
    public static void slideStartActivity(Context context, Intent intent) {
        context.startActivity(intent);
        transition(context, R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
            transition(context, R.anim.slide_in_from_right, R.anim.slide_out_from_left);
        } else {
            slideStartActivity(context, intent);
        }
    }

    public static void fadeStartActivity(Context context, Intent intent) {
        context.startActivity(intent);
        transition(context, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static void transition(Context context, int enter, int exit) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enter, exit);
        }
    }
}
