// Stand-in for the app's cores: AnchorAuthParam, what an anchor sends to be allowed to go live (place and ids).
package com.yymobile.core.mobilelive;

import com.yymobile.core.live.livedata.LocationInfo;

public class AnchorAuthParam {
    public final LocationInfo locationInfo;
    public final String idCard;
    public final String realName;

    public AnchorAuthParam(LocationInfo locationInfo, String idCard, String realName) {
        this.locationInfo = locationInfo;
        this.idCard = idCard;
        this.realName = realName;
    }
}
