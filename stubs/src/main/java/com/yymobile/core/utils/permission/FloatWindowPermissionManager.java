// Stand-in for the app's cores: FloatWindowPermissionManager, checks and asks for the "draw over other apps" permission.
package com.yymobile.core.utils.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class FloatWindowPermissionManager {
    private static final FloatWindowPermissionManager sInstance = new FloatWindowPermissionManager();

    public static FloatWindowPermissionManager getInstance() {
        return sInstance;
    }

    public boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Opens the system page where the user grants the permission to this app. */
    public void applyPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
