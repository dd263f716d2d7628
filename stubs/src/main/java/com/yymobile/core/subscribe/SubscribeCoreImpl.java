// Stand-in for the app's cores: the follow core keeps the anchors the user follows here (the server's copy is not
// reached), answers follow queries from that set and tells the follow listeners and the bus about each change. A batch
// query of whom a user follows is asked of the ent core (answered with what is stored for BookAnchorBatchProtocol.Resp).
package com.yymobile.core.subscribe;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onSubscribeResult_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yymobile.core.ICoreManagerBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class SubscribeCoreImpl implements ISubscribeCore {
    private final Set<Long> mFollowed = new CopyOnWriteArraySet<>();
    private volatile boolean mLivingTipsShown;

    @Override
    public void subscribe(long anchorUid) {
        mFollowed.add(anchorUid);
        for (ISubscribeClient client : SubscribeClients.clients()) {
            client.onSubscribeResult(anchorUid, true, "");
        }
        RxBus.getDefault().post(new ISubscribeClient_onSubscribeResult_EventArgs(anchorUid, true, ""));
    }

    @Override
    public void unSubscribe(long anchorUid) {
        mFollowed.remove(anchorUid);
        for (ISubscribeClient client : SubscribeClients.clients()) {
            client.onUnSubscribeResult(anchorUid, true);
        }
        RxBus.getDefault().post(new ISubscribeClient_onUnSubscribeResult_EventArgs(anchorUid, true, new HashMap<String, String>()));
    }

    @Override
    public Completable unSubscribeObservable(final long anchorUid) {
        return Completable.fromAction(() -> unSubscribe(anchorUid));
    }

    @Override
    public void querySubscribe(long anchorUid) {
    }

    @Override
    public Observable<Boolean> querySubscribeObservable(long anchorUid, boolean fromCache) {
        return Observable.fromCallable(() -> mFollowed.contains(anchorUid));
    }

    @Override
    public Observable<Map<Long, Boolean>> querySubscribeAllObservable(List<Long> anchorUids) {
        return Observable.fromCallable(() -> followStates(anchorUids));
    }

    @Override
    public void querySubscribeNum(long uid) {
    }

    @Override
    public void queryAttentionFriendNum(long uid) {
    }

    @Override
    public void queryBookAnchorBatchReq(long uid, List<Long> anchorUids) {
        queryBookAnchorBatchReq(uid, anchorUids, true);
    }

    @Override
    public void queryBookAnchorBatchReq(long uid, List<Long> anchorUids, boolean fromCache) {
        BookAnchorBatchProtocol.Req req = new BookAnchorBatchProtocol.Req();
        req.uid = uid;
        req.anchorUids = anchorUids;
        ICoreManagerBase.getEntCore().sendAsFlowable(BookAnchorBatchProtocol.Resp.class, req).subscribe(rsp ->
                RxBus.getDefault().post(new IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs(uid, rsp.friendList)));
    }

    @Override
    public void queryBookAnchorLivingNumReq(long uid) {
    }

    @Override
    public boolean queryBookAnchorLivingTipsShowState() {
        return mLivingTipsShown;
    }

    @Override
    public void updateBookAnchorLivingTipsShowState(boolean show) {
        mLivingTipsShown = show;
    }

    @Override
    public void clearCache(long anchorUid) {
    }

    private Map<Long, Boolean> followStates(List<Long> anchorUids) {
        Map<Long, Boolean> states = new HashMap<>();
        if (anchorUids != null) {
            for (Long uid : anchorUids) {
                if (uid != null) {
                    states.put(uid, mFollowed.contains(uid));
                }
            }
        }
        return states;
    }
}
