// Stand-in for the app's SDK: BasicConfig, the holder of the application context, debug flag and root directory.
package com.yy.mobile.config;

import android.content.Context;

import java.io.File;

public class BasicConfig {

    public enum APK_BUILD_MODE { NORMAL, MINI }

    private static final BasicConfig INSTANCE = new BasicConfig();

    private Context appContext;
    private boolean debuggable;
    private File rootDir;
    private APK_BUILD_MODE apkBuildMode = APK_BUILD_MODE.NORMAL;

    public static BasicConfig getInstance() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
    }

    /** The app's root directory: the one set, else the context's files directory. */
    public File getRootDir() {
        if (rootDir == null && appContext != null) {
            return appContext.getFilesDir();
        }
        return rootDir;
    }

    public void setRootDir(File dir) {
        rootDir = dir;
    }

    public APK_BUILD_MODE getApkBuildMode() {
        return apkBuildMode;
    }

    public void setApkBuildMode(APK_BUILD_MODE mode) {
        apkBuildMode = mode;
    }
}
