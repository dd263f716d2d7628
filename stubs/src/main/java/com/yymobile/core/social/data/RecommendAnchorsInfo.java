// Stand-in for the app's cores: RecommendAnchorsInfo, the anchors the nearby page recommends.
package com.yymobile.core.social.data;

import java.util.ArrayList;
import java.util.List;

public class RecommendAnchorsInfo {
    public List<LiveItemInfo> recommendList = new ArrayList<>();
}
