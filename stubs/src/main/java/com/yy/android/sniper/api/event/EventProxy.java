// Stand-in for the Sniper framework: base of the generated $$EventBinder classes; holds the bus subscriptions.
package com.yy.android.sniper.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class EventProxy<T> implements EventBinder<T> {
    public final AtomicBoolean invoke = new AtomicBoolean(false);
    public T target;
    public final List<Disposable> mSniperDisposableList = new ArrayList<>();

    /** Receives events of the app's bus. */
    public final Consumer<Object> mProjectConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object event) {
            projectEventConsume(event);
        }
    };

    /** Receives events of a plug-in's bus (EventApi.getPluginBus). */
    public final Consumer<Object> mPluginConsumer = new Consumer<Object>() {
        @Override
        public void accept(Object event) {
            pluginEventConsume(event);
        }
    };

    @Override
    public abstract void bindEvent(T target);

    public void projectEventConsume(Object event) {
    }

    public void pluginEventConsume(Object event) {
    }

    @Override
    public void unBindEvent() {
        invoke.set(false);
        for (Disposable d : mSniperDisposableList) {
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        mSniperDisposableList.clear();
        target = null;
    }
}
