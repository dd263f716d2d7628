// Stand-in for the Kinds A/B framework: loads the modules' kind tables and hands out each layer's current implementation.
// A layer's test group is the stored one, else the one a run gives as the system property "kinds.LAYER_ID", else its default.
package com.duowan.mobile.main.kinds;

import com.duowan.mobile.main.kinds.wrapper.KindWrapper;
import com.yy.abtest.IGetLayerConfigCallback;

import org.json.JSONObject;

import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Kinds {
    private static final Map<String, Class<? extends Kind>> sFeatureMap = new ConcurrentHashMap<>();
    private static final Map<Class<? extends Kind>, Class<? extends KindWrapper<? extends Kind, ?>>> sWrapperMap =
            new ConcurrentHashMap<>();
    private static final Map<Class<?>, KindWrapper<?, ?>> sWrappers = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> sKinds = new ConcurrentHashMap<>();
    private static final KindStorage sStorage = new MemoryStorage();

    /** Loads each named KindMapSyringe class; a name that can't be loaded is skipped. */
    public static void addFeatureMap(String[] syringeClassNames) {
        if (syringeClassNames == null) {
            return;
        }
        for (String name : syringeClassNames) {
            try {
                KindMapSyringe syringe = (KindMapSyringe) Class.forName(name).getDeclaredConstructor().newInstance();
                syringe.injectFeatureInto(sFeatureMap, sWrapperMap);
            } catch (Exception | LinkageError e) {
                android.util.Log.w("Kinds", "can't load kind map " + name, e);
            }
        }
    }

    /**
     * The current implementation of the kind: through its registered wrapper, else the class itself
     * when it is concrete, else null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> clazz) {
        Object kind = sKinds.get(clazz);
        if (kind != null) {
            return (T) kind;
        }
        try {
            KindWrapper<?, ?> wrapper = sWrappers.get(clazz);
            Class<? extends KindWrapper<? extends Kind, ?>> wrapperClass = sWrapperMap.get(clazz);
            if (wrapper == null && wrapperClass != null) {
                wrapper = wrapperClass.getConstructor(KindStorage.class, Class.class).newInstance(sStorage, clazz);
                sWrappers.put(clazz, wrapper);
            }
            if (wrapper != null) {
                return (T) wrapper.instance();
            }
            if (!clazz.isInterface() && !Modifier.isAbstract(clazz.getModifiers())) {
                kind = clazz.getDeclaredConstructor().newInstance();
                sKinds.put(clazz, kind);
                return (T) kind;
            }
        } catch (Exception e) {
            android.util.Log.w("Kinds", "can't create kind " + clazz, e);
        }
        return null;
    }

    /** The A/B server's config of the layer; there is no A/B server here, so none. */
    public static JSONObject getLayerValue(String layerId) {
        return null;
    }

    /** Asks the A/B server for the layer's config; there is none here, so the callback gets no config at once. */
    public static void getLayerValue(String layerId, IGetLayerConfigCallback callback, long timeoutMs) {
        if (callback != null) {
            callback.onGetLayerConfig(null, null);
        }
    }

    private static class MemoryStorage implements KindStorage {
        private final Map<String, Integer> values = new HashMap<>();

        @Override
        public synchronized int getInt(String key, int defaultValue) {
            Integer v = values.get(key);
            return v == null ? Integer.getInteger("kinds." + key, defaultValue) : v;
        }

        @Override
        public synchronized void putInt(String key, int value) {
            values.put(key, value);
        }
    }
}
