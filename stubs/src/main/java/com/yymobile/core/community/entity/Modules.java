// Stand-in for the app's cores: Modules, one entry of the discovery (community) page.
package com.yymobile.core.community.entity;

import com.yymobile.core.plugincenter.CommunityItemInfo;

public class Modules {
    private int id;
    private int type;
    private int lineType;
    private String name = "";
    private String subTitle = "";
    private String thumb = "";
    private String actionUrl = "";
    private long redNew;
    private long redStar;

    public Modules() {
    }

    public Modules(CommunityItemInfo info) {
        id = info.getId();
        name = info.getName();
        subTitle = info.getSubTitle();
        thumb = info.getThumb();
        actionUrl = info.getActionUrl() == null ? "" : info.getActionUrl();
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getLineType() {
        return lineType;
    }

    public String getName() {
        return name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getThumb() {
        return thumb;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public long getRedNew() {
        return redNew;
    }

    public long getRedStar() {
        return redStar;
    }
}
