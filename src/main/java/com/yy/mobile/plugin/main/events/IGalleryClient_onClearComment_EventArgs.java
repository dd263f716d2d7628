/*
 * Immutable event that carries only an int result, fixed in the constructor and returned unchanged
 * by getResult.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onClearComment}. */
public class IGalleryClient_onClearComment_EventArgs {
    private final int result;

    public IGalleryClient_onClearComment_EventArgs(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
