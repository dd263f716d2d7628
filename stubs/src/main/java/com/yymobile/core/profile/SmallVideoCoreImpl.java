// Stand-in for the app's cores: the short-video core without a server; requests get no answer.
package com.yymobile.core.profile;

import com.yy.sv.videoinfo.bean.proto.nano.ShortVideoAndShenQu;
import io.reactivex.Observable;

public class SmallVideoCoreImpl implements ISmallVideoCore {
    @Override
    public Observable<ShortVideoAndShenQu.GetShortVideoAndShenquResp> requestSmallVideoAndShenQuList(long uid, int offset, int pageSize) {
        return Observable.empty();
    }
}
