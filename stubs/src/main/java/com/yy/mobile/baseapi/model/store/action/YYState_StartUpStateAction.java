// Stand-in for the app's SDK: sets YYState's start-up state.
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.baseapi.model.store.StartUpState;
import com.yy.mobile.model.Action;

public class YYState_StartUpStateAction implements Action<Void> {
    private final StartUpState startUpState;

    public YYState_StartUpStateAction(StartUpState startUpState) {
        this.startUpState = startUpState;
    }

    public StartUpState getStartUpState() {
        return startUpState;
    }
}
