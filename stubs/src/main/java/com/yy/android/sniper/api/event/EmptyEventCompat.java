// Stand-in for the Sniper framework: EventCompat whose subclasses add the binding in onEventBind/onEventUnBind.
package com.yy.android.sniper.api.event;

public class EmptyEventCompat implements EventCompat {
    @Override
    public void onEventBind() {
    }

    @Override
    public void onEventUnBind() {
    }
}
