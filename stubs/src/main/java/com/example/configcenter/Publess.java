// Stand-in for the config center: registry of config entries by data class; properties come from the .properties
// file that the setting -Dpubless.file names, or from the caller (BaseConfig.update(map)).
package com.example.configcenter;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

public class Publess {
    private static final Map<Class<?>, BaseConfig<?>> sConfigs = new ConcurrentHashMap<>();
    private static final Gson sGson = new Gson();
    private static volatile Logger sLogger = new Logger() {
        @Override
        public void i(String message) {
        }

        @Override
        public void e(Throwable error) {
        }
    };

    public static void register(PluginInitialization initialization) {
        Map<Class<?>, BaseConfig<?>> map = new HashMap<>();
        initialization.loadInto(map);
        sConfigs.putAll(map);
        sLogger.i("registered " + map.size() + " config entries");
    }

    /** Loads and registers a PluginInitialization by class name, as the host does for a plug-in. */
    public static boolean register(String initializationClassName) {
        try {
            register((PluginInitialization) Class.forName(initializationClassName)
                    .getDeclaredConstructor().newInstance());
            return true;
        } catch (Exception | LinkageError e) {
            sLogger.e(e);
            return false;
        }
    }

    /** Registers a @BssInit plug-in entry point's generated X$ConfigCenter$Initialization. */
    public static boolean registerPlugin(Class<?> entryPoint) {
        return register(entryPoint.getName() + "$ConfigCenter$Initialization");
    }

    /**
     * The entry of the data class (also found by its entry class), registering the data class's own
     * X$$Initializer when it has one; else an entry without parser that holds a new instance.
     */
    @SuppressWarnings("unchecked")
    public static <T> BaseConfig<T> of(final Class<T> dataClass) {
        BaseConfig<?> config = sConfigs.get(dataClass);
        if (config == null) {
            for (BaseConfig<?> c : sConfigs.values()) {
                if (c.getClass() == dataClass) {
                    return (BaseConfig<T>) c;
                }
            }
            try {
                Class.forName(dataClass.getName() + "$$Initializer");
                register(dataClass.getName() + "$$Initializer");
                config = sConfigs.get(dataClass);
            } catch (ClassNotFoundException e) {
                config = null;
            }
        }
        if (config == null) {
            config = new BaseConfig<T>() {
                @Override
                protected T defaultValue() {
                    try {
                        return dataClass.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public String getBssCode() {
                    return "";
                }

                @Override
                public String getName() {
                    return dataClass.getSimpleName();
                }

                @Override
                public DataParser<T> dataParser() {
                    return null;
                }
            };
            sConfigs.put(dataClass, config);
        }
        return (BaseConfig<T>) config;
    }

    /** The data classes that have an entry so far. */
    public static Set<Class<?>> registered() {
        return sConfigs.keySet();
    }

    public static <T> Observable<T> pull(BaseConfig<T> config) {
        return config.pull();
    }

    /** All entries of the .properties file that -Dpubless.file names, or null. */
    static Map<String, String> fetch(BaseConfig<?> config) {
        String file = System.getProperty("publess.file");
        if (file == null) {
            return null;
        }
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            p.load(in);
        } catch (Exception e) {
            sLogger.e(e);
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String name : p.stringPropertyNames()) {
            map.put(name, p.getProperty(name));
        }
        return map;
    }

    public static Gson gson() {
        return sGson;
    }

    public static void enableLog(Logger logger) {
        if (logger != null) {
            sLogger = logger;
        }
    }

    public static Logger logger() {
        return sLogger;
    }
}
