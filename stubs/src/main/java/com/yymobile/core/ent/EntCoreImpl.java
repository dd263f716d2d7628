// Stand-in for the app's cores: the ent core without a server; requests get no reply and no push arrives.
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class EntCoreImpl implements IEntCore {

    @Override
    public void send(IEntProtocol req) {
    }

    @Override
    public <Req, Rsp> Flowable<Rsp> sendAsFlowable(Class<Rsp> rspClass, Req req) {
        return Flowable.empty();
    }

    @Override
    public <Req, Rsp> Single<Rsp> sendAsSingle(Class<Rsp> rspClass, Req req) {
        return Single.never();
    }

    @Override
    public <T> Flowable<T> registerBroadcast(Class<T> cls) {
        return Flowable.never();
    }
}
