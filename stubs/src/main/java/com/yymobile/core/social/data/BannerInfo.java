// Stand-in for the app's cores: BannerInfo, the banner module of the nearby page.
package com.yymobile.core.social.data;

import com.yymobile.core.live.livedata.BannerItemInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerInfo {
    public List<BannerItemInfo> data = new ArrayList<>();
}
