// Stand-in for the app's cores: NearbyPageLoadCostSampling, the nearby page's load time.
package com.yymobile.core.statistic;

public class NearbyPageLoadCostSampling extends LoadCostSampling {
}
