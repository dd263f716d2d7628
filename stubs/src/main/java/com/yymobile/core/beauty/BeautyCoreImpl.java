// Stand-in for the app's cores: the face-value core: the match and liked-anchor lists, likes, un-likes, the like count
// and the next-anchor request are asked of the ent core (answered with what is stored for PlayAssembleResp,
// LikeListResp, LikeResp, CancelLikeResp, LikeCountResp and NextBeautyResp); the other requests get no answer.
package com.yymobile.core.beauty;

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty;
import com.yymobile.core.ICoreManagerBase;
import io.reactivex.Flowable;

public class BeautyCoreImpl implements IbeautyCore {
    @Override
    public Flowable<Beauty.LikeResp> likeReq(long uid, long likedUid, String hdid, String materialId) {
        Beauty.LikeReq req = new Beauty.LikeReq();
        req.uid = uid;
        req.likedUid = likedUid;
        req.hdid = hdid;
        req.materialId = materialId;
        return ICoreManagerBase.getEntCore().sendAsFlowable(Beauty.LikeResp.class, req);
    }

    @Override
    public Flowable<Beauty.CancelLikeResp> cancelLikeReq(long uid, long cancelLikedUid, String hdid) {
        Beauty.CancelLikeReq req = new Beauty.CancelLikeReq();
        req.uid = uid;
        req.cancelLikedUid = cancelLikedUid;
        req.hdid = hdid;
        return ICoreManagerBase.getEntCore().sendAsFlowable(Beauty.CancelLikeResp.class, req);
    }

    @Override
    public Flowable<Beauty.LikeListResp> likeListReq(long uid, int pageNo, int pageSize, String hdid) {
        Beauty.LikeListReq req = new Beauty.LikeListReq();
        req.uid = uid;
        req.pageNo = pageNo;
        req.pageSize = pageSize;
        req.hdid = hdid;
        return ICoreManagerBase.getEntCore().sendAsFlowable(Beauty.LikeListResp.class, req);
    }

    @Override
    public Flowable<LikeCountResp> likeCountReq(long uid, String hdid) {
        Beauty.LikeCountReq req = new Beauty.LikeCountReq();
        req.uid = uid;
        req.hdid = hdid;
        return ICoreManagerBase.getEntCore().sendAsFlowable(LikeCountResp.class, req);
    }

    @Override
    public Flowable<Beauty.EventRsp> sendEventReq(long aid, String eventId) {
        return Flowable.empty();
    }

    @Override
    public Flowable<Beauty.PlayAssembleResp> playAssembleReq(long uid, String longitude, String latitude, int page, int pageSize, String hdid, int type, String pushAids, int pushType) {
        return playAssembleReq(uid, longitude, latitude, "", page, pageSize, hdid, type, pushAids, pushType);
    }

    @Override
    public Flowable<Beauty.PlayAssembleResp> playAssembleReq(long uid, String longitude, String latitude, String city, int page, int pageSize, String hdid, int type, String pushAids, int pushType) {
        Beauty.PlayAssembleReq req = new Beauty.PlayAssembleReq();
        req.uid = uid;
        req.longitude = longitude;
        req.latitude = latitude;
        req.city = city;
        req.page = page;
        req.pageSize = pageSize;
        req.hdid = hdid;
        req.type = type;
        req.pushAids = pushAids;
        req.pushType = pushType;
        return ICoreManagerBase.getEntCore().sendAsFlowable(Beauty.PlayAssembleResp.class, req);
    }

    @Override
    public Flowable<Beauty.NextBeautyResp> nextBeautyReq(long uid, long aid, String hdid) {
        Beauty.NextBeautyReq req = new Beauty.NextBeautyReq();
        req.uid = uid;
        req.aid = aid;
        req.hdid = hdid;
        return ICoreManagerBase.getEntCore().sendAsFlowable(Beauty.NextBeautyResp.class, req);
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
