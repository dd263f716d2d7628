// Stand-in for the app's SDK: the home page plug-in's view of the service registry (Darts).
package com.yy.mobile.plugin.homepage.core;

import com.yy.android.sniper.api.darts.DartsApi;

public interface IHomePageDartsApi {
    static <T> T getCore(Class<T> cls) {
        return DartsApi.getCore(cls);
    }
}
