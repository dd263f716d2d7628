// Stand-in for the app's SDK: Android version checks.
package com.yy.mobile.util;

import android.os.Build;
import android.os.Environment;

public class BuildCompat {
    public static boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** True on Android 10+ when the app runs with scoped (isolated) storage. */
    public static boolean isIsolatedStorage() {
        return isAtLeastQ() && !Environment.isExternalStorageLegacy();
    }
}
