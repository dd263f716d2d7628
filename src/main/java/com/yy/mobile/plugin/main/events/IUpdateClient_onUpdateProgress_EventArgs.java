/*
 * Reports update progress as two longs, progress and total. A receiver computing a ratio must
 * guard against a total of 0, since nothing here checks it; progress 50 of total 200 gives 25%.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IUpdateClient.onUpdateProgress}. */
public class IUpdateClient_onUpdateProgress_EventArgs {
    private final long progress;
    private final long total;

    public IUpdateClient_onUpdateProgress_EventArgs(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }
}
