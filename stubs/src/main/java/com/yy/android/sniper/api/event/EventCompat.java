// Stand-in for the Sniper framework: an object that binds and unbinds its bus event handlers.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
