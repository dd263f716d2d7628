// Stand-in for the app's SDK: bus event of a home list's scroll state, for the exposure entry of a page.
package com.yy.mobile.exposure.event;

import com.yy.mobile.exposure.entry.InactiveBizType;

public class HomeLiveViewScrollEvent {
    private final int scrollState;
    private final InactiveBizType type;

    public HomeLiveViewScrollEvent(int scrollState, InactiveBizType type) {
        this.scrollState = scrollState;
        this.type = type;
    }

    public int getScrollState() {
        return scrollState;
    }

    public InactiveBizType getType() {
        return type;
    }
}
