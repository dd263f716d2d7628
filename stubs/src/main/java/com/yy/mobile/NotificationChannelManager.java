// Stand-in for the app's SDK: the app's default notification channel (created when first asked for).
package com.yy.mobile;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelManager {
    public static final String DEFAULT_CHANNEL_ID = "default";
    private static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    public static NotificationChannelManager getInstance() {
        return INSTANCE;
    }

    public String getDefaultNotificationChannelId(Context context) {
        if (context != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null && nm.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
                nm.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "通知",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return DEFAULT_CHANNEL_ID;
    }
}
