package com.yy.mobile.plugin.main.events;

/**
 * The host's prompt to turn on push notifications, fetched as a core. {@code from} tells which
 * page asks (an {@code IGuidePop.FROM_*} value).
 */
public interface NotifyDialogCore {
    /**
     * from names the asking page; this interface gives it no other meaning.
     */
    void showNotifyDialog(String from);
}
