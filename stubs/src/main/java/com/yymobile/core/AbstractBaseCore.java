// Stand-in for the app's cores: AbstractBaseCore, base of the core implementations (bus events, sending ent protocols).
package com.yymobile.core;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yymobile.core.ent.IEntCore;
import com.yymobile.core.ent.event.IEntClient_onReceive_EventArgs;
import com.yymobile.core.ent.protos.IEntProtocol;

import io.reactivex.Flowable;

public abstract class AbstractBaseCore extends EmptyEventCompat {

    /** Sends a request through the ent core, when one is registered. */
    protected void sendEntRequest(IEntProtocol req) {
        IEntCore entCore = ICoreManagerBase.getEntCore();
        if (entCore != null) {
            entCore.send(req);
        }
    }

    /** Sends a request through the ent core and gives its reply (nothing when no ent core is registered). */
    protected <Req extends IEntProtocol, Rsp> Flowable<Rsp> sendEntRequest(Class<Rsp> rspClass, Req req) {
        IEntCore entCore = ICoreManagerBase.getEntCore();
        return entCore == null ? Flowable.<Rsp>empty() : entCore.sendAsFlowable(rspClass, req);
    }

    /** Called by ProtosMapper with a received protocol of a max type this core registered for. */
    public void onProtocolSuccess(IEntClient_onReceive_EventArgs busEventArgs) {
    }
}
