// Stand-in for the app's cores: the official activity message core: the message list is asked of the ent core
// (answered with what is stored for OfficialMsgListResp); the other requests get no answer.
package com.yymobile.core.im;

import com.yymobile.core.ICoreManagerBase;

import io.reactivex.Observable;
import protocol.mobile.pb.officialActivity.nano.YYOfficialActivityProtocol;

public class OfficiaActivityCoreImpl implements IOfficiaActivityCore {
    @Override
    public Observable<OfficialMsgListResp> requestMsgList(int offset, int size, String appData) {
        YYOfficialActivityProtocol.MsgListReq req = new YYOfficialActivityProtocol.MsgListReq();
        req.offset = offset;
        req.size = size;
        req.appData = appData;
        return ICoreManagerBase.getEntCore().sendAsFlowable(OfficialMsgListResp.class, req).toObservable();
    }

    @Override
    public Observable<OfficialLastMsgResp> requestLastMsgStatus() {
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> requestMsgVisited() {
        return Observable.empty();
    }
}
