// Stand-in for the app's cores: IVipCore, users' VIP states and pretty numbers (server side).
package com.yymobile.core.vip;

import com.yymobile.core.vip.prettyicon.VipPrettyNumData;
import io.reactivex.Observable;

public interface IVipCore {
    Observable<Vip> getUserVip(long uid);
    Observable<VipPrettyNumData> getVipPrettyNumData(int lianghaoid);
}
