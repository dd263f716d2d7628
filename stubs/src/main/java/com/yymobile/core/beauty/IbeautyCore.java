// Stand-in for the app's cores: IbeautyCore, the face-value (beauty) page's requests to its server.
package com.yymobile.core.beauty;

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty;
import io.reactivex.Flowable;

public interface IbeautyCore {
    Flowable<Beauty.LikeResp> likeReq(long uid, long likedUid, String hdid, String materialId);
    Flowable<Beauty.CancelLikeResp> cancelLikeReq(long uid, long cancelLikedUid, String hdid);
    Flowable<Beauty.LikeListResp> likeListReq(long uid, int pageNo, int pageSize, String hdid);
    Flowable<LikeCountResp> likeCountReq(long uid, String hdid);
    Flowable<Beauty.EventRsp> sendEventReq(long aid, String eventId);
    Flowable<Beauty.PlayAssembleResp> playAssembleReq(long uid, String longitude, String latitude, int page, int pageSize, String hdid, int type, String pushAids, int pushType);
    Flowable<Beauty.PlayAssembleResp> playAssembleReq(long uid, String longitude, String latitude, String city, int page, int pageSize, String hdid, int type, String pushAids, int pushType);
    Flowable<Beauty.NextBeautyResp> nextBeautyReq(long uid, long aid, String hdid);
    Flowable<Beauty.PopMsgHistoryResp> pushMaterialListReq();
    Flowable<RedStatusResp> pushRedStatusReq();
}
