/*
 * Reports whether the app holds either location permission for the given context. On API 23 and
 * above it uses the runtime permission check; on older releases it uses the package manager's
 * grant check.
 */
package com.yy.mobile.ui.social.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class LocationService {
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 101;

    private static final String TAG = "LocationService";

    /**
     * @return true:有定位权限/false:无定位权限
     */
    public static boolean isHasLocationPermission(Context context){
        // A null context cannot be queried, so it counts as having no permission.
        if(context == null){
            return false;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            boolean coarseLocationResult = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");
            boolean fineLocationResult = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");

            // Either permission is enough: coarse granted with fine denied still returns true.
            return coarseLocationResult || fineLocationResult;
        } else {
            // Before API 23, permissions are granted at install, so the grant recorded for this
            // package name is checked instead.
            PackageManager pm = context.getPackageManager();
            boolean coarseLocationResult = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.ACCESS_COARSE_LOCATION", context.getPackageName());
            boolean fineLocationResult = PackageManager.PERMISSION_GRANTED == pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", context.getPackageName());
            return coarseLocationResult || fineLocationResult;
        }
    }
}
