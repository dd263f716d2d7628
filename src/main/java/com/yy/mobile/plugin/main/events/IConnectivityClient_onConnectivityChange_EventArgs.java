/*
 * Immutable event that reports a connectivity transition as an ordered pair of
 * IConnectivityCore.ConnectivityState values: the state before the change and the state after it.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.utils.IConnectivityCore;

/** Bus event for {@code IConnectivityClient.onConnectivityChange}. */
public class IConnectivityClient_onConnectivityChange_EventArgs {
    private final IConnectivityCore.ConnectivityState previousState;
    private final IConnectivityCore.ConnectivityState currentState;

    /**
     * Both parameters have the same type, so passing them in the wrong order still compiles but
     * reverses the transition that subscribers see.
     */
    public IConnectivityClient_onConnectivityChange_EventArgs(
            IConnectivityCore.ConnectivityState previousState,
            IConnectivityCore.ConnectivityState currentState) {
        this.previousState = previousState;
        this.currentState = currentState;
    }

    public IConnectivityCore.ConnectivityState getPreviousState() {
        return previousState;
    }

    public IConnectivityCore.ConnectivityState getCurrentState() {
        return currentState;
    }
}
