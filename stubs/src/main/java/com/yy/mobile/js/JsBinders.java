// Stand-in for the app's SDK: registry of the JS binders that plug-ins bring (<module>$$Binder beside the entry point).
package com.yy.mobile.js;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public enum JsBinders {
    INSTANCE;

    private static final String TAG = "JsBinders";
    /** Module names the JS bridge serves; a plug-in may bring a binder for any of them. */
    private static final String[] MODULES = {"ui", "data", "device", "mobileAct", "shenqu", "channel"};
    private static final String NOT_FOUND_METHOD = "{\"code\":-404,\"msg\":\"method not found\"}";

    private final List<Class<? extends JsBinder>> binderClasses = new CopyOnWriteArrayList<>();

    public String getNOT_FOUND_METHOD() {
        return NOT_FOUND_METHOD;
    }

    /** Registers every {@code <module>$$Binder} found in the entry point's package. */
    public void initPlugin(Object entryPoint) {
        if (entryPoint == null) {
            return;
        }
        Class<?> cls = entryPoint.getClass();
        String pkg = cls.getPackage() == null ? "" : cls.getPackage().getName() + ".";
        for (String module : MODULES) {
            try {
                Class<?> binder = Class.forName(pkg + module + "$$Binder", false, cls.getClassLoader());
                if (JsBinder.class.isAssignableFrom(binder)) {
                    register(binder.asSubclass(JsBinder.class));
                }
            } catch (ClassNotFoundException e) {
                // this plug-in has no binder for the module
            }
        }
    }

    public void register(Class<? extends JsBinder> binderClass) {
        if (!binderClasses.contains(binderClass)) {
            binderClasses.add(binderClass);
        }
    }

    /** The registered binder classes, in registration order. */
    public List<Class<? extends JsBinder>> registered() {
        return new ArrayList<>(binderClasses);
    }

    /** New, injected binders for one module; each finder owns its own instances. */
    List<JsBinder> createBinders(String moduleName) {
        List<JsBinder> result = new ArrayList<>();
        for (Class<? extends JsBinder> c : binderClasses) {
            try {
                JsBinder binder = c.getDeclaredConstructor().newInstance();
                if (moduleName != null && moduleName.equals(binder.getModuleName())) {
                    binder.inject();
                    result.add(binder);
                }
            } catch (Exception e) {
                Log.e(TAG, "cannot create binder " + c.getName(), e);
            }
        }
        return result;
    }
}
