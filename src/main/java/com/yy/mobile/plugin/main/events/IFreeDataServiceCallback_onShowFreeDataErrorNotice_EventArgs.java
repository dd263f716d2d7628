/*
 * Immutable event that carries one String message. It is stored as passed and returned unchanged
 * by getMessage, and null or empty text is not filtered.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IFreeDataServiceCallback.onShowFreeDataErrorNotice}. */
public class IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs {
    private final String message;

    public IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
