// Stand-in for the app's cores: CoreFactory hands out the core implementation that Darts registered.
package com.yymobile.core;

import com.yy.android.sniper.api.darts.DartsApi;

public class CoreFactory {

    public static <T> T getCore(Class<T> cls) {
        return DartsApi.getCore(cls);
    }
}
