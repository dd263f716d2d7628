// Stand-in for the Sniper framework: looks up a plug-in's event bus by name ("plugin_main" -> com.yy.mobile.plugin.main.PluginBus).
package com.yy.android.sniper.api.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EventApi {
    private static final Map<String, Object> sBuses = new ConcurrentHashMap<>();

    public static void registerPluginBus(String name, Object bus) {
        if (name != null && bus != null) {
            sBuses.put(name, bus);
        }
    }

    /**
     * The bus registered under the name; else the bus of the plug-in's PluginBus object
     * ("plugin_x" -> com.yy.mobile.plugin.x.PluginBus.INSTANCE.get()); else null.
     */
    public static Object getPluginBus(String name) {
        if (name == null) {
            return null;
        }
        Object bus = sBuses.get(name);
        if (bus == null && name.startsWith("plugin_")) {
            try {
                Class<?> c = Class.forName("com.yy.mobile.plugin." + name.substring(7) + ".PluginBus");
                Object holder = c.getField("INSTANCE").get(null);
                bus = c.getMethod("get").invoke(holder);
                registerPluginBus(name, bus);
            } catch (Exception | LinkageError e) {
                return null;
            }
        }
        return bus;
    }
}
