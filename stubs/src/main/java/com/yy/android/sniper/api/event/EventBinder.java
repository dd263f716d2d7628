// Stand-in for the Sniper framework: binds a target's bus event handlers (implemented by its $$EventBinder).
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
