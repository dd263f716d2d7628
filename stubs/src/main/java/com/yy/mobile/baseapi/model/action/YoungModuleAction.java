// Stand-in for the app's SDK: switches YYState's young (teen) mode on or off.
package com.yy.mobile.baseapi.model.action;

import com.yy.mobile.model.Action;

public class YoungModuleAction implements Action<Void> {
    private final boolean youngMode;

    public YoungModuleAction(boolean youngMode) {
        this.youngMode = youngMode;
    }

    public boolean isYoungMode() {
        return youngMode;
    }
}
