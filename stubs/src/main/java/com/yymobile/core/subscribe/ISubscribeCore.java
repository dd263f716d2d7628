// Stand-in for the app's cores: ISubscribeCore, following (subscribing to) anchors.
package com.yymobile.core.subscribe;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ISubscribeCore {
    void subscribe(long anchorUid);

    void unSubscribe(long anchorUid);

    Completable unSubscribeObservable(long anchorUid);

    void querySubscribe(long anchorUid);

    Observable<Boolean> querySubscribeObservable(long anchorUid, boolean fromCache);

    Observable<Map<Long, Boolean>> querySubscribeAllObservable(List<Long> anchorUids);

    void querySubscribeNum(long uid);

    void queryAttentionFriendNum(long uid);

    void queryBookAnchorBatchReq(long uid, List<Long> anchorUids);

    void queryBookAnchorBatchReq(long uid, List<Long> anchorUids, boolean fromCache);

    void queryBookAnchorLivingNumReq(long uid);

    boolean queryBookAnchorLivingTipsShowState();

    void updateBookAnchorLivingTipsShowState(boolean show);

    void clearCache(long anchorUid);
}
