// Stand-in for the app's SDK: registry of bridge APIs (interface class -> implementation class, one instance each).
package com.yy.mobile.ylink.bridge;

import android.util.Log;

import com.yy.mobile.share.ShareApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreApiManager {
    private static final String TAG = "CoreApiManager";
    private static final CoreApiManager INSTANCE = new CoreApiManager();

    private final Map<Class<? extends BaseApi>, Class<? extends BaseApi>> implClasses = new ConcurrentHashMap<>();
    private final Map<Class<? extends BaseApi>, BaseApi> instances = new ConcurrentHashMap<>();

    private CoreApiManager() {
        // APIs the host itself serves (its share panel and login screens are not part of a plug-in).
        putApi(ShareApi.class, ShareApi.HostShareApi.class);
        putApi(BaseFragmentApi.class, BaseFragmentApi.HostFragmentApi.class);
    }

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public void putApi(Class<? extends BaseApi> api, Class<? extends BaseApi> impl) {
        implClasses.put(api, impl);
        instances.remove(api);
    }

    /** The one instance of the class registered for {@code api}, created on first use; null if none. */
    public <T extends BaseApi> T getApi(Class<T> api) {
        BaseApi instance = instances.get(api);
        if (instance == null) {
            Class<? extends BaseApi> impl = implClasses.get(api);
            if (impl == null) {
                return null;
            }
            synchronized (this) {
                instance = instances.get(api);
                if (instance == null) {
                    try {
                        instance = impl.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        Log.e(TAG, "cannot create " + impl.getName(), e);
                        return null;
                    }
                    instances.put(api, instance);
                }
            }
        }
        return api.cast(instance);
    }
}
