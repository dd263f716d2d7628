// Stand-in for the app's SDK: bus event asking a page to hide its inactive-user exposure entry.
package com.yy.mobile.exposure.event;

import com.yy.mobile.exposure.entry.InactiveBizType;

public class HideInactiveEntryEvent {
    private final InactiveBizType type;

    public HideInactiveEntryEvent(InactiveBizType type) {
        this.type = type;
    }

    public InactiveBizType getType() {
        return type;
    }
}
