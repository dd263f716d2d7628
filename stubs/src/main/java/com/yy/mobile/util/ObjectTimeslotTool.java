// Stand-in for the app's SDK: swallows repeated taps; isProcessing() is true for a short slot after the first.
package com.yy.mobile.util;

import android.os.SystemClock;

public class ObjectTimeslotTool {
    private static final long DEFAULT_SLOT_MS = 500L;
    private final long mSlot;
    private long mLastStart = -1;

    public ObjectTimeslotTool() {
        this(DEFAULT_SLOT_MS);
    }

    public ObjectTimeslotTool(long slotMs) {
        mSlot = slotMs;
    }

    /** True while the slot opened by an earlier call is still running; otherwise opens a new slot. */
    public synchronized boolean isProcessing() {
        long now = SystemClock.elapsedRealtime();
        if (mLastStart >= 0 && now - mLastStart < mSlot) {
            return true;
        }
        mLastStart = now;
        return false;
    }
}
