// Stand-in for the app's SDK: holds the callback of the share into IM in progress.
package com.yy.mobile.share.im;

import com.yy.mobile.share.ImShareCallback;

public enum ImShareCallbackProxy {
    INSTANCE;

    private ImShareCallback imShareCallback;

    public ImShareCallback getImShareCallback() {
        return imShareCallback;
    }

    public void setImShareCallback(ImShareCallback callback) {
        imShareCallback = callback;
    }
}
