// Stand-in for the app's cores: CommunityPageLoadCostSampling, the discovery page's load time.
package com.yymobile.core.statistic;

public class CommunityPageLoadCostSampling extends LoadCostSampling {
}
