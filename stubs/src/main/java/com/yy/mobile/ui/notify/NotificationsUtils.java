// Stand-in for the app's SDK: whether the app may post notifications, and the system page to allow it.
package com.yy.mobile.ui.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.yy.mobile.config.BasicConfig;

public class NotificationsUtils {
    public static boolean isNotificationEnable() {
        Context context = BasicConfig.getInstance().getAppContext();
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void toNotificationPermissionSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", activity.getPackageName(), null));
        }
        activity.startActivity(intent);
    }
}
