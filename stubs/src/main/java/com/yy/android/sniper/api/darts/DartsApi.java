// Stand-in for the Sniper framework: the service registry filled from each module's DartsFactory.
package com.yy.android.sniper.api.darts;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DartsApi {
    private static final Map<Class, Darts> sDarts = new ConcurrentHashMap<>();

    /** Registers every factory's map; a later factory replaces an earlier one's entry. */
    public static void init(DartsFactory[] factories) {
        if (factories == null) {
            return;
        }
        for (DartsFactory factory : factories) {
            if (factory != null && factory.getDartsMap() != null) {
                for (Map.Entry<Class, Darts> e : factory.getDartsMap().entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        sDarts.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }

    /** The registered implementation of the interface, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getCore(Class<T> clazz) {
        Darts darts = clazz == null ? null : sDarts.get(clazz);
        return darts == null ? null : (T) darts.getImplInstance();
    }

    /** The service interfaces registered so far. */
    public static Set<Class> registered() {
        return sDarts.keySet();
    }
}
