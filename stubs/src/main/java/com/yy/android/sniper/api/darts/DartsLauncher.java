// Stand-in for the Sniper framework: older entry point to the Darts registry.
package com.yy.android.sniper.api.darts;

public class DartsLauncher {
    public static <T> T getDarts(Class<T> clazz) {
        return DartsApi.getCore(clazz);
    }
}
