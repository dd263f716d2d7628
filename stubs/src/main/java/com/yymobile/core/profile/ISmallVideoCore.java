// Stand-in for the app's cores: ISmallVideoCore, a user's short videos (server side).
package com.yymobile.core.profile;

import com.yy.sv.videoinfo.bean.proto.nano.ShortVideoAndShenQu;
import io.reactivex.Observable;

public interface ISmallVideoCore {
    Observable<ShortVideoAndShenQu.GetShortVideoAndShenquResp> requestSmallVideoAndShenQuList(long uid, int offset, int pageSize);
}
