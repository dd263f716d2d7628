/*
 * Carries one Android Intent for a push-handling event; getIntent returns the very Intent given to
 * the constructor, so any change to it is shared.
 */
package com.yy.mobile.plugin.main.events;

import android.content.Intent;

/** Bus event for {@code IPushClient.onHandlePush}. */
public class IPushClient_onHandlePush_EventArgs {
    private final Intent intent;

    public IPushClient_onHandlePush_EventArgs(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
