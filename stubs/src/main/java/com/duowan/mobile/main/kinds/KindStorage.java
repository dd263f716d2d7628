// Stand-in for the Kinds A/B framework: where the chosen test group of each layer is kept.
package com.duowan.mobile.main.kinds;

public interface KindStorage {
    int getInt(String key, int defaultValue);

    void putInt(String key, int value);
}
