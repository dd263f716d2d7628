// Stand-in for the app's SDK: video capability checks of this device.
package com.yy.mobile.sdkwrapper.yylive.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import com.yy.mobile.config.BasicConfig;

public class LiveUtils {
    /** Hardware H.264 decoding by the live engine (there is none here). */
    public static boolean isHw264DecodeEnabled() {
        return false;
    }

    public static boolean isGLES20Supported() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am == null ? null : am.getDeviceConfigurationInfo();
        return info != null && info.reqGlEsVersion >= 0x20000;
    }
}
