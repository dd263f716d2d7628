// Stand-in for the app's cores: AnchorTabInfo, one tab of an anchor's personal page.
package com.yymobile.core.artist;

public class AnchorTabInfo {
    public int id;
    public String tabName;
    public int type;
    public String url;

    public AnchorTabInfo(int id, String tabName, int type, String url) {
        this.id = id;
        this.tabName = tabName;
        this.type = type;
        this.url = url;
    }
}
