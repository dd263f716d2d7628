// Stand-in for the app's SDK: hands out one instance of each statistics sampler class.
package com.yy.mobile.statistic;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StatisticService {
    private static final StatisticService INSTANCE = new StatisticService();
    private final Map<Class<?>, Object> mSamplers = new ConcurrentHashMap<>();

    public static StatisticService instance() {
        return INSTANCE;
    }

    /** The sampler of that class, made with its no-argument constructor on first use. */
    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> cls) {
        Object sampler = mSamplers.get(cls);
        if (sampler == null) {
            try {
                sampler = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("cannot make " + cls.getName(), e);
            }
            Object prev = ((ConcurrentHashMap<Class<?>, Object>) mSamplers).putIfAbsent(cls, sampler);
            if (prev != null) {
                sampler = prev;
            }
        }
        return (T) sampler;
    }
}
