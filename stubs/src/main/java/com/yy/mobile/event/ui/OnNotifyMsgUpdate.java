// Stand-in for the app's SDK: bus event that the message notify center was updated (with the error, if any).
package com.yy.mobile.event.ui;

import com.yymobile.core.CoreError;

public class OnNotifyMsgUpdate {
    private final CoreError error;

    public OnNotifyMsgUpdate(CoreError error) {
        this.error = error;
    }

    public CoreError getError() {
        return error;
    }
}
