// Stand-in for the Sniper framework: one registered service implementation (singleton or made per call).
package com.yy.android.sniper.api.darts;

public class Darts {
    public interface InnerClass {
        Object getImplInstance();
    }

    private final boolean singleton;
    private final InnerClass inner;
    private Object instance;

    public Darts(boolean singleton, InnerClass inner) {
        this.singleton = singleton;
        this.inner = inner;
    }

    public synchronized Object getImplInstance() {
        if (!singleton) {
            return inner.getImplInstance();
        }
        if (instance == null) {
            instance = inner.getImplInstance();
        }
        return instance;
    }
}
