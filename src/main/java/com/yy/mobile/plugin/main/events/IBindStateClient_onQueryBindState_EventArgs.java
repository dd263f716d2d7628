/*
 * Immutable payload for a bind-state query: the result code, a bind flag, the thirdSubSys string
 * and a ThirdType, each fixed in the constructor.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.bizmodel.login.ThirdType;

/** Bus event for {@code IBindStateClient.onQueryBindState}. */
public class IBindStateClient_onQueryBindState_EventArgs {
    private final int result;
    private final boolean bind;
    private final String thirdSubSys;
    private final ThirdType thirdType;

    /**
     * Nothing is checked, so a null thirdSubSys or thirdType reaches subscribers as it is.
     */
    public IBindStateClient_onQueryBindState_EventArgs(
            int result,
            boolean bind,
            String thirdSubSys,
            ThirdType thirdType) {
        this.result = result;
        this.bind = bind;
        this.thirdSubSys = thirdSubSys;
        this.thirdType = thirdType;
    }

    public int getResult() {
        return result;
    }

    public boolean getBind() {
        return bind;
    }

    public String getThirdSubSys() {
        return thirdSubSys;
    }

    public ThirdType getThirdType() {
        return thirdType;
    }
}
