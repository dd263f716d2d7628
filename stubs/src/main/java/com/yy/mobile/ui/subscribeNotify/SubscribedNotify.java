// Stand-in for the app's SDK: confirms cancelling a subscription (a real dialog) and tells of a new one (a toast).
package com.yy.mobile.ui.subscribeNotify;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class SubscribedNotify {
    public enum TYPE {
        Booking, Follow
    }

    public interface CancelSubcribedCallback {
        void callBack(boolean isOk);
    }

    private static final SubscribedNotify INSTANCE = new SubscribedNotify();

    public static SubscribedNotify instance() {
        return INSTANCE;
    }

    public void cancelSubcribedNotifyMessage(Context context, TYPE type, final CancelSubcribedCallback callback) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            if (callback != null) {
                callback.callBack(false);
            }
            return;
        }
        String what = type == TYPE.Booking ? "booking" : "follow";
        new AlertDialog.Builder(context)
                .setMessage("Cancel this " + what + "?")
                .setPositiveButton("OK", (d, w) -> {
                    if (callback != null) {
                        callback.callBack(true);
                    }
                })
                .setNegativeButton("Cancel", (d, w) -> {
                    if (callback != null) {
                        callback.callBack(false);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void subcribedSuceefulNotifyMessage(Context context, TYPE type) {
        if (context != null) {
            Toast.makeText(context, type == TYPE.Booking ? "Booked" : "Followed", Toast.LENGTH_SHORT).show();
        }
    }
}
