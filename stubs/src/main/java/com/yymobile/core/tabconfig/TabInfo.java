// Stand-in for the app's cores: TabInfo, a tab of a paged screen (its name and page address).
package com.yymobile.core.tabconfig;

public class TabInfo {
    public String name;
    public String url;
}
