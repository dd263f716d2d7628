// Stand-in for the Kinds A/B framework: a module's generated table of layer id -> layer class -> wrapper class.
package com.duowan.mobile.main.kinds;

import com.duowan.mobile.main.kinds.wrapper.KindWrapper;

import java.util.Map;

public interface KindMapSyringe {
    void injectFeatureInto(Map<String, Class<? extends Kind>> featureMap,
                           Map<Class<? extends Kind>, Class<? extends KindWrapper<? extends Kind, ?>>> wrapperMap);
}
