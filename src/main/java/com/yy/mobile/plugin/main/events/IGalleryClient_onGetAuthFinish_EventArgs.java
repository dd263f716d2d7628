/*
 * Immutable event that carries one boolean result, set in the constructor and returned unchanged
 * by getResult.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onGetAuthFinish}. */
public class IGalleryClient_onGetAuthFinish_EventArgs {
    private final boolean result;

    public IGalleryClient_onGetAuthFinish_EventArgs(boolean result) {
        this.result = result;
    }

    public boolean getResult() {
        return result;
    }
}
