// Stand-in for the app's cores: bus event of a protocol reply received by the ent core.
package com.yymobile.core.ent.event;

import com.yymobile.core.ent.protos.IEntProtocol;

public class IEntClient_onReceive_EventArgs {
    private final IEntProtocol mProtocol;

    public IEntClient_onReceive_EventArgs(IEntProtocol protocol) {
        mProtocol = protocol;
    }

    public IEntProtocol getProtocol() {
        return mProtocol;
    }
}
