/*
 * Connects the feature-flag framework to app storage: init passes an SPStorage and a
 * FeaturesFactory to Features, then adds the "main" feature map. SPStorage keeps values in the
 * "Settings" SharedPreferences file. Its getters return the stored value, or on any Throwable
 * remove the key, log it and return the caller's default. Its setters write with apply(), and
 * isDebug always reports false.
 */
package com.yy.mobile.ui.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.mobile.main.feature.FeatureStorage;
import com.duowan.mobile.main.feature.Features;
import com.duowan.mobile.main.feature.FeaturesFactory;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.util.log.MLog;

public class FeatureManager {
    private final static String TAG = "FeatureManager";

    public static void init() {
        Features.init(new SPStorage(), new FeaturesFactory());
        Features.addFeatureMap("main");
    }

    public static class SPStorage implements FeatureStorage {

        /**
         * The preferences are fetched again on every call rather than cached in a field.
         */
        private SharedPreferences storage() {
            return SharedPreferencesUtils.getSharedPreferences(BasicConfig.getInstance().getAppContext(), "Settings", Context.MODE_PRIVATE);
        }

        @Override
        public int getInt(String key, int defaultValue) {
            try {
                return storage().getInt(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
                return defaultValue;
            }
        }

        @Override
        public String getString(String key, String defaultValue) {
            try {
                return storage().getString(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
                return defaultValue;
            }
        }

        @Override
        public boolean getBoolean(String key, boolean defaultValue) {
            try {
                return storage().getBoolean(key, defaultValue);
            } catch (Throwable e) {
                clearKey(key);
                return defaultValue;
            }
        }

        @Override
        public void putInt(String key, int value) {
            // apply() commits asynchronously and reports no success or failure to the caller.
            storage().edit().putInt(key, value).apply();
        }

        @Override
        public void putString(String key, String value) {
            storage().edit().putString(key, value).apply();
        }

        @Override
        public void putBoolean(String key, boolean value) {
            storage().edit().putBoolean(key, value).apply();
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        private void clearKey(String key) {
            storage().edit().remove(key).apply();
            MLog.error(6, TAG, new Object[]{"clear key:" + key});
        }
    }
}
