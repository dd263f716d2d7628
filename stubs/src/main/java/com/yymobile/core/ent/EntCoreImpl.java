// Stand-in for the app's cores: the ent core without a server. It keeps what is sent; a request gets the reply
// that a caller (standing in for the server) stored for the reply's class, else none (a plain send gets the stored
// replies of its max type, through ProtosMapper); no push arrives.
package com.yymobile.core.ent;

import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Flowable;
import io.reactivex.Single;

public class EntCoreImpl implements IEntCore {
    private final List<Object> mSent = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, Object> mReplies = new ConcurrentHashMap<>();

    /** Stores the reply the server would give to requests answered with this class. */
    public <Rsp> void setReply(Class<Rsp> rspClass, Rsp reply) {
        mReplies.put(rspClass, reply);
    }

    /** The requests sent so far, oldest first. */
    public List<Object> getSent() {
        return mSent;
    }

    @Override
    public void send(IEntProtocol req) {
        mSent.add(req);
        for (Object reply : mReplies.values()) {
            if (reply instanceof IEntProtocol && ((IEntProtocol) reply).getMaxType().equals(req.getMaxType())) {
                ProtosMapper.receive((IEntProtocol) reply);
            }
        }
    }

    @Override
    public <Req, Rsp> Flowable<Rsp> sendAsFlowable(Class<Rsp> rspClass, Req req) {
        mSent.add(req);
        Object reply = mReplies.get(rspClass);
        return reply == null ? Flowable.<Rsp>empty() : Flowable.just(rspClass.cast(reply));
    }

    @Override
    public <Req, Rsp> Single<Rsp> sendAsSingle(Class<Rsp> rspClass, Req req) {
        mSent.add(req);
        Object reply = mReplies.get(rspClass);
        return reply == null ? Single.<Rsp>never() : Single.just(rspClass.cast(reply));
    }

    @Override
    public <T> Flowable<T> registerBroadcast(Class<T> cls) {
        return Flowable.never();
    }
}
