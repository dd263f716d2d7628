/*
 * Carries an UpdateResult object and a forceUpdate flag. The flag's getter is named isForceUpdate,
 * unlike the get-prefixed boolean getters in the other events here, so callers must use that name.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.update.UpdateResult;

/** Bus event for {@code IUpdateClient.onUpdateResult}. */
public class IUpdateClient_onUpdateResult_EventArgs {
    private final UpdateResult updateResult;
    private final boolean forceUpdate;

    public IUpdateClient_onUpdateResult_EventArgs(UpdateResult updateResult, boolean forceUpdate) {
        this.updateResult = updateResult;
        this.forceUpdate = forceUpdate;
    }

    public UpdateResult getUpdateResult() {
        return updateResult;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
