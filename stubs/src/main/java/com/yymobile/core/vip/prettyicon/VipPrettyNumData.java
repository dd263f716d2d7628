// Stand-in for the app's cores: VipPrettyNumData, the icon and page of a pretty number.
package com.yymobile.core.vip.prettyicon;

public class VipPrettyNumData {
    private final String icon;
    private final String clickUrl;

    public VipPrettyNumData(String icon, String clickUrl) {
        this.icon = icon;
        this.clickUrl = clickUrl;
    }

    public String getIcon() {
        return icon;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
