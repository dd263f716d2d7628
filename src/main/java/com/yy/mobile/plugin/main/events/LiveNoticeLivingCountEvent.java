package com.yy.mobile.plugin.main.events;

/** Number of followed anchors now living. */
public class LiveNoticeLivingCountEvent {
    /**
     * Fixed at construction; the event carries nothing but this count.
     */
    private final int count;

    public LiveNoticeLivingCountEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
