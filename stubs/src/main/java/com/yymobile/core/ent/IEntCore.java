// Stand-in for the app's cores: IEntCore, the client of the app's binary protocol server.
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface IEntCore {
    void send(IEntProtocol req);

    /** req is a protocol message (IEntProtocol) or a protobuf message. */
    <Req, Rsp> Flowable<Rsp> sendAsFlowable(Class<Rsp> rspClass, Req req);

    <Req, Rsp> Single<Rsp> sendAsSingle(Class<Rsp> rspClass, Req req);

    /** Server pushes of the given message class. */
    <T> Flowable<T> registerBroadcast(Class<T> cls);
}
