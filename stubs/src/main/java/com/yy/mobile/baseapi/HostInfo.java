// Stand-in for the app's SDK: defaults of the host-info holders, read from the app's own package.
package com.yy.mobile.baseapi;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yy.mobile.config.BasicConfig;

final class HostInfo {
    private HostInfo() {
    }

    static String empty() {
        return "";
    }

    static String packageName() {
        Context context = BasicConfig.getInstance().getAppContext();
        return context == null ? "" : context.getPackageName();
    }

    /** The versionName (version true) or the label of the app's package. */
    static String packageInfo(boolean version) {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            if (version) {
                String name = pm.getPackageInfo(context.getPackageName(), 0).versionName;
                return name == null ? "" : name;
            }
            return String.valueOf(context.getApplicationInfo().loadLabel(pm));
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
