// Stand-in for the app's cores: LabelNavInfo, a label page: the label, where it came from and its tab.
package com.yymobile.core.live.livenav;

public class LabelNavInfo {
    public String label;
    public String from;
    public String tabName;
    public int moduleId;
    public LiveNavInfo liveNavInfo;
    public SubLiveNavItem subLiveNavItem;
}
