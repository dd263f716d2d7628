// Stand-in for the app's cores: the face-value core without a server; requests get no answer.
package com.yymobile.core.beauty;

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty;
import io.reactivex.Flowable;

public class BeautyCoreImpl implements IbeautyCore {
    @Override
    public Flowable<Beauty.LikeResp> likeReq(long uid, long likedUid, String hdid, String materialId) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.CancelLikeResp> cancelLikeReq(long uid, long cancelLikedUid, String hdid) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.LikeListResp> likeListReq(long uid, int pageNo, int pageSize, String hdid) {
        return Flowable.empty();
    }

    @Override
    public Flowable<LikeCountResp> likeCountReq(long uid, String hdid) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.EventRsp> sendEventReq(long aid, String eventId) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.PlayAssembleResp> playAssembleReq(long uid, String longitude, String latitude, int page, int pageSize, String hdid, int type, String pushAids, int pushType) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.PlayAssembleResp> playAssembleReq(long uid, String longitude, String latitude, String city, int page, int pageSize, String hdid, int type, String pushAids, int pushType) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.NextBeautyResp> nextBeautyReq(long uid, long aid, String hdid) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.PopMsgHistoryResp> pushMaterialListReq() {
        return Flowable.empty();
    }

    @Override
    public Flowable<RedStatusResp> pushRedStatusReq() {
        return Flowable.empty();
    }
}
