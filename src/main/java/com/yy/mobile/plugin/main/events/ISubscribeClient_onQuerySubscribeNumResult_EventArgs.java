/*
 * Carries a subscribe-count reply as two final longs set once. The constructor takes uid first and
 * count second, and the getters return them unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ISubscribeClient.onQuerySubscribeNumResult}. */
public class ISubscribeClient_onQuerySubscribeNumResult_EventArgs {
    private final long uid;
    private final long count;

    public ISubscribeClient_onQuerySubscribeNumResult_EventArgs(long uid, long count) {
        this.uid = uid;
        this.count = count;
    }

    public long getUid() {
        return uid;
    }

    public long getCount() {
        return count;
    }
}
