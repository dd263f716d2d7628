// Stand-in for the app's cores: LbsTime, how far away a user is and when they were last seen.
package com.yymobile.core.foundation;

public class LbsTime {
    public String distanceDesc;
    public String timeDesc;
}
