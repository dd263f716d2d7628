// Stand-in for the app's cores: the short-video core: asks the ent core (answered with what is stored for
// GetShortVideoAndShenquResp).
package com.yymobile.core.profile;

import com.yy.sv.videoinfo.bean.proto.nano.ShortVideoAndShenQu;
import com.yymobile.core.ICoreManagerBase;
import io.reactivex.Observable;

public class SmallVideoCoreImpl implements ISmallVideoCore {
    @Override
    public Observable<ShortVideoAndShenQu.GetShortVideoAndShenquResp> requestSmallVideoAndShenQuList(long uid, int offset, int pageSize) {
        ShortVideoAndShenQu.GetShortVideoAndShenquReq req = new ShortVideoAndShenQu.GetShortVideoAndShenquReq();
        req.uid = uid;
        req.offset = offset;
        req.size = pageSize;
        return ICoreManagerBase.getEntCore().sendAsFlowable(ShortVideoAndShenQu.GetShortVideoAndShenquResp.class, req).toObservable();
    }
}
