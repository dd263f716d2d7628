/*
 * Immutable payload carrying the LoginStateType given at construction; the getter returns it
 * unchanged, null included.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.bizmodel.login.LoginStateType;

/** Bus event for {@code IAuthClient.onLoginStateChange}. */
public class IAuthClient_onLoginStateChange_EventArgs {
    private final LoginStateType state;

    public IAuthClient_onLoginStateChange_EventArgs(LoginStateType state) {
        this.state = state;
    }

    public LoginStateType getState() {
        return state;
    }
}
