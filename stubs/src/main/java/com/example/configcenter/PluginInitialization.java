// Stand-in for the config center: a module's table of config data class -> config entry.
package com.example.configcenter;

import java.util.Map;

public interface PluginInitialization {
    void loadInto(Map<Class<?>, BaseConfig<?>> config);
}
