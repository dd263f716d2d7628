// Stand-in for the ARouter fork: the loaded route table (groups, providers, interceptors) and route resolution.
package com.alibaba.android.arouter.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class LogisticsCenter {
    private static final String TAG = "ARouter";
    private static Context sContext;
    private static final Map<String, List<Class<? extends IRouteGroup>>> sGroupsIndex = new HashMap<>();
    private static final Map<String, RouteMeta> sRoutes = new HashMap<>();
    private static final Map<String, RouteMeta> sProvidersIndex = new HashMap<>();
    private static final Map<Class<?>, IProvider> sProviders = new HashMap<>();
    private static final TreeMap<Integer, Class<? extends IInterceptor>> sInterceptorsIndex = new TreeMap<>();
    private static final Map<Class<?>, IInterceptor> sInterceptors = new HashMap<>();

    public static synchronized void init(Context context) {
        sContext = context;
    }

    /** Loads a plug-in's root, providers and interceptors, then creates and inits the new interceptors. */
    public static synchronized void loadPlugin(IPluginInitalizer initalizer) {
        initalizer.initRootIndex().loadInto(sGroupsIndex);
        initalizer.initProviderIndex().loadInto(sProvidersIndex);
        initalizer.initInterceptorsIndex().loadInto(sInterceptorsIndex);
        for (Class<? extends IInterceptor> c : sInterceptorsIndex.values()) {
            if (!sInterceptors.containsKey(c)) {
                try {
                    IInterceptor interceptor = c.getDeclaredConstructor().newInstance();
                    sInterceptors.put(c, interceptor);
                    interceptor.init(sContext);
                } catch (Exception e) {
                    Log.e(TAG, "can't create interceptor " + c, e);
                }
            }
        }
    }

    /** The route groups of the loaded root tables (their routes loaded yet or not), sorted. */
    public static synchronized Set<String> groups() {
        Set<String> groups = new TreeSet<>(sGroupsIndex.keySet());
        for (RouteMeta meta : sRoutes.values()) {
            groups.add(meta.getGroup());
        }
        return groups;
    }

    /** The service interfaces that have a provider, sorted. */
    public static synchronized Set<String> providers() {
        return new TreeSet<>(sProvidersIndex.keySet());
    }

    /** The interceptors in priority order, lowest first. */
    public static synchronized List<IInterceptor> interceptors() {
        List<IInterceptor> list = new ArrayList<>();
        for (Class<? extends IInterceptor> c : sInterceptorsIndex.values()) {
            IInterceptor interceptor = sInterceptors.get(c);
            if (interceptor != null) {
                list.add(interceptor);
            }
        }
        return list;
    }

    /**
     * Resolves the postcard's route (loading its group on first use): its target, the uri's declared
     * query params as typed extras plus the raw uri, and for a provider route the provider.
     */
    public static synchronized void completion(Postcard postcard) {
        // A null postcard fails here with a NullPointerException, whereas ARouter's own completion
        // throws NoRouteFoundException for it.
        RouteMeta meta = sRoutes.get(postcard.getPath());
        if (meta == null) {
            List<Class<? extends IRouteGroup>> groups = sGroupsIndex.remove(postcard.getGroup());
            if (groups != null) {
                for (Class<? extends IRouteGroup> g : groups) {
                    try {
                        g.getDeclaredConstructor().newInstance().loadInto(sRoutes);
                    } catch (Exception e) {
                        Log.e(TAG, "can't load group " + g, e);
                    }
                }
            }
            meta = sRoutes.get(postcard.getPath());
        }
        if (meta == null) {
            throw new NoRouteFoundException("no route for " + postcard.getPath());
        }
        postcard.setRoute(meta);
        Uri uri = postcard.getUri();
        if (uri != null) {
            // After writing the typed params, ARouter also puts the param names as a string array
            // under its AUTO_INJECT key; this stub writes only the values and the raw uri.
            if (meta.getParamsType() != null) {
                for (Map.Entry<String, Integer> e : meta.getParamsType().entrySet()) {
                    putValue(postcard.getExtras(), e.getKey(), e.getValue(), uri.getQueryParameter(e.getKey()));
                }
            }
            postcard.withString(ARouter.RAW_URI, uri.toString());
        }
        // Only provider routes get the green channel here, whereas ARouter's completion also puts
        // fragment routes on it.
        if (meta.getType() == RouteType.PROVIDER) {
            postcard.setProvider(provider(meta.getDestination()));
            postcard.greenChannel();
        }
    }

    /** The provider registered for the service interface, or null. */
    public static synchronized IProvider providerOf(String serviceName) {
        RouteMeta meta = sProvidersIndex.get(serviceName);
        return meta == null ? null : provider(meta.getDestination());
    }

    private static IProvider provider(Class<?> destination) {
        IProvider provider = sProviders.get(destination);
        if (provider == null) {
            try {
                provider = (IProvider) destination.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("can't create provider " + destination, e);
            }
            sProviders.put(destination, provider);
            provider.init(sContext);
        }
        return provider;
    }

    private static void putValue(Bundle extras, String key, int typeKind, String value) {
        if (value == null) {
            return;
        }
        try {
            switch (typeKind) {
                case 0: extras.putBoolean(key, Boolean.parseBoolean(value)); break;
                case 1: extras.putByte(key, Byte.parseByte(value)); break;
                case 2: extras.putShort(key, Short.parseShort(value)); break;
                case 3: extras.putInt(key, Integer.parseInt(value)); break;
                case 4: extras.putLong(key, Long.parseLong(value)); break;
                case 5: extras.putChar(key, value.isEmpty() ? 0 : value.charAt(0)); break;
                case 6: extras.putFloat(key, Float.parseFloat(value)); break;
                case 7: extras.putDouble(key, Double.parseDouble(value)); break;
                case 9: break; // a parcelable (the route table's Bundle is kind 9): text can't give one, the caller's extra stays
                default: extras.putString(key, value);
            }
        } catch (NumberFormatException e) {
            Log.w(TAG, "bad value of " + key + ": " + value);
        }
    }
}
