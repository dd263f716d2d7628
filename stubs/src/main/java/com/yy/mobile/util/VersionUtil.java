// Stand-in for the app's SDK: the app's version (from the package info) and version comparison.
package com.yy.mobile.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtil {
    /** A version "major.minor.build" with an optional "-SNAPSHOT"-style suffix. */
    public static class Version {
        public int mMajor;
        public int mMinor;
        public int mBuild;
        public String mSuffix = "";

        public String getVersionNameWithoutSnapshot() {
            return mMajor + "." + mMinor + "." + mBuild;
        }

        /** The name the app sends in requests: the plain version. */
        public String getVersionNameFor3GReq() {
            return getVersionNameWithoutSnapshot();
        }

        public boolean bigThan(Version other) {
            return compareTo(other) > 0;
        }

        public int compareTo(Version other) {
            if (other == null) {
                return 1;
            }
            if (mMajor != other.mMajor) {
                return Integer.compare(mMajor, other.mMajor);
            }
            if (mMinor != other.mMinor) {
                return Integer.compare(mMinor, other.mMinor);
            }
            return Integer.compare(mBuild, other.mBuild);
        }

        public String aboutDisplayName(Context context) {
            return "V" + getVersionNameWithoutSnapshot();
        }

        @Override
        public String toString() {
            return getVersionNameWithoutSnapshot() + mSuffix;
        }
    }

    public static class Ver extends Version {
    }

    /** Parses "1.2.3", "1.2.3-SNAPSHOT" or "1.2"; missing or bad parts are 0. */
    public static Ver getVerFromStr(String text) {
        Ver ver = new Ver();
        if (text == null) {
            return ver;
        }
        String s = text.trim();
        int dash = s.indexOf('-');
        if (dash >= 0) {
            ver.mSuffix = s.substring(dash);
            s = s.substring(0, dash);
        }
        String[] parts = s.split("\\.");
        ver.mMajor = part(parts, 0);
        ver.mMinor = part(parts, 1);
        ver.mBuild = part(parts, 2);
        return ver;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) {
            return 0;
        }
        try {
            return Integer.parseInt(parts[i].replaceAll("[^0-9].*$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The versionName of the app's package. */
    public static Ver getLocalVer(Context context) {
        if (context == null) {
            return new Ver();
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return getVerFromStr(info.versionName);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return new Ver();
        }
    }
}
