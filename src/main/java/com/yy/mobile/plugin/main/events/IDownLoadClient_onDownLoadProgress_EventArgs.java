/*
 * Immutable event that carries two long values, total then progress. No ratio is computed here.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IDownLoadClient.onDownLoadProgress}. */
public class IDownLoadClient_onDownLoadProgress_EventArgs {
    private final long total;
    private final long progress;

    /**
     * A subscriber deriving a percentage, for example 50 of 200 giving 25, must guard against a
     * total of zero, because nothing here checks it.
     */
    public IDownLoadClient_onDownLoadProgress_EventArgs(long total, long progress) {
        this.total = total;
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }
}
