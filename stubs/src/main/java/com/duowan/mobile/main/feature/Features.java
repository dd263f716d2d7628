// Stand-in for the feature-switch framework: the storage and the feature classes that modules register.
package com.duowan.mobile.main.feature;

import java.util.ArrayList;
import java.util.List;

public class Features {
    private static FeatureStorage sStorage;
    private static final List<String> sModules = new ArrayList<>();
    private static final List<Class<? extends Feature>> sFeatures = new ArrayList<>();

    public static synchronized void init(FeatureStorage storage, FeaturesFactory factory) {
        sStorage = storage;
    }

    public static synchronized FeatureStorage getStorage() {
        return sStorage;
    }

    /** Records the module; this plug-in's modules declare no feature classes, so none are added. */
    public static synchronized void addFeatureMap(String module) {
        if (module != null && !sModules.contains(module)) {
            sModules.add(module);
        }
    }

    public static synchronized List<Class<? extends Feature>> getFeatures() {
        return new ArrayList<>(sFeatures);
    }
}
