// Stand-in for the app's cores: the VIP core without a server; queries get no answer.
package com.yymobile.core.vip;

import com.yymobile.core.vip.prettyicon.VipPrettyNumData;
import io.reactivex.Observable;

public class VipCoreImpl implements IVipCore {
    @Override
    public Observable<Vip> getUserVip(long uid) {
        return Observable.empty();
    }

    @Override
    public Observable<VipPrettyNumData> getVipPrettyNumData(int lianghaoid) {
        return Observable.empty();
    }
}
