// Stand-in for the app's cores: NearTabInfo, the nearby tab's chosen place and its "no live" tip.
package com.yymobile.core.live.livedata;

public class NearTabInfo {
    public String localChoosePrv;
    public String localChooseCity;
    public String noliveTips;
}
