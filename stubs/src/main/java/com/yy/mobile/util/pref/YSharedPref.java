// Stand-in for the app's SDK: typed access to one SharedPreferences file.
package com.yy.mobile.util.pref;

import android.content.SharedPreferences;

public class YSharedPref {
    protected final SharedPreferences mPref;

    public YSharedPref(SharedPreferences pref) {
        mPref = pref;
    }

    public SharedPreferences getSharedPreferences() {
        return mPref;
    }

    public String get(String key) {
        return getString(key);
    }

    public void put(String key, String value) {
        putString(key, value);
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String def) {
        try {
            return mPref.getString(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void putString(String key, String value) {
        mPref.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int def) {
        try {
            return mPref.getInt(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void putInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        try {
            return mPref.getLong(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void putLong(String key, long value) {
        mPref.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            return mPref.getBoolean(key, def);
        } catch (ClassCastException e) {
            return def;
        }
    }

    public void putBoolean(String key, boolean value) {
        mPref.edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return mPref.contains(key);
    }

    public void remove(String key) {
        mPref.edit().remove(key).apply();
    }

    public void clear() {
        mPref.edit().clear().apply();
    }
}
