package com.yy.mobile.plugin.main.events;

import android.app.Activity;

/** Asks to open the chat with a user, from the given activity. */
public class OnepieceChatTranslateEvnet {
    private final long uid;
    /**
     * Holds the activity itself, so a handler should use it before that activity is destroyed.
     */
    private final Activity context;

    public OnepieceChatTranslateEvnet(long uid, Activity context) {
        this.uid = uid;
        this.context = context;
    }

    public long getUid() {
        return uid;
    }

    public Activity getContext() {
        return context;
    }
}
