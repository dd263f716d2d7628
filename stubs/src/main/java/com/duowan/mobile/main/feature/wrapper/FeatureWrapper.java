// Stand-in for the feature-switch framework: one feature's value (Boolean, Integer or String) in the feature storage.
package com.duowan.mobile.main.feature.wrapper;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.FeatureStorage;

/**
 * get picks the storage kind from the default's type and store from the value's type; anything but
 * Boolean or Integer is kept as its string.
 */
public class FeatureWrapper<T extends Feature, V> {
    private final FeatureStorage storage;
    private final String key;
    private final V defaultValue;

    public FeatureWrapper(FeatureStorage storage, String key, V defaultValue) {
        this.storage = storage;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public V get() {
        if (defaultValue instanceof Boolean) {
            return (V) Boolean.valueOf(storage.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (V) Integer.valueOf(storage.getInt(key, (Integer) defaultValue));
        }
        return (V) storage.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }

    public void store(V value) {
        if (value instanceof Boolean) {
            storage.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            storage.putInt(key, (Integer) value);
        } else {
            storage.putString(key, value == null ? null : String.valueOf(value));
        }
    }
}
