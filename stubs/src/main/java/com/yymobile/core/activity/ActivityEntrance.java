// Stand-in for the app's cores: ActivityEntrance, one activity entrance (icon, popup and link) shown by the app.
package com.yymobile.core.activity;

public class ActivityEntrance {
    private int activityId;
    private String image;
    private String yyMobile;
    private String popupWebviewUrl;
    private int retractSpecialEffect;
    private int rock;
    private int rockRate;

    public int getActivityId() {
        return activityId;
    }

    public String getImage() {
        return image;
    }

    /** Route or address opened on click. */
    public String getYyMobile() {
        return yyMobile;
    }

    public String getPopupWebviewUrl() {
        return popupWebviewUrl;
    }

    /** 1: the popup leaves with the retract effect. */
    public int getRetractSpecialEffect() {
        return retractSpecialEffect;
    }

    /** 1: the entrance button shakes. */
    public int isRock() {
        return rock;
    }

    /** Seconds between two shakes of the entrance button. */
    public int getRockRate() {
        return rockRate;
    }
}
