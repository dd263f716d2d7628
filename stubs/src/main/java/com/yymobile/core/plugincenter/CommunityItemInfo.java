// Stand-in for the app's cores: CommunityItemInfo, an entry another plug-in adds to the discovery page (posted on the bus).
package com.yymobile.core.plugincenter;

public class CommunityItemInfo {
    private final int id;
    private final String name;
    private final String subTitle;
    private final String thumb;
    private final String actionUrl;
    private final int position;

    public CommunityItemInfo(int id, String name, String subTitle, String thumb, String actionUrl, int position) {
        this.id = id;
        this.name = name;
        this.subTitle = subTitle;
        this.thumb = thumb;
        this.actionUrl = actionUrl;
        this.position = position;
    }

    public int getId() {
        return id;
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

    public int getPosition() {
        return position;
    }
}
