// Stand-in for the app's SDK: finds the generated X$$PresenterBinder of a view class X (or of its nearest superclass that has one).
package com.yy.mobile.ui.widget;

import com.yy.android.sniper.api.mvp.PresenterBinder;

public final class PresenterBinders {

    private PresenterBinders() {
    }

    public static PresenterBinder<?, ?> create(Class<?> viewClass) {
        for (Class<?> c = viewClass; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class<?> binder = Class.forName(c.getName() + "$$PresenterBinder", true, c.getClassLoader());
                return (PresenterBinder<?, ?>) binder.getDeclaredConstructor().newInstance();
            } catch (ClassNotFoundException e) {
                // try the superclass
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
        return null;
    }
}
