// Stand-in for the app's SDK: bus event with the popularity entry's switch and URL.
package com.yy.mobile.event.ui;

public class OnNotifyPopularityEntryUpdateEvent {
    private final Integer switchValue;
    private final String url;

    public OnNotifyPopularityEntryUpdateEvent(Integer switchValue, String url) {
        this.switchValue = switchValue;
        this.url = url;
    }

    public Integer getSwitchValue() {
        return switchValue;
    }

    public String getUrl() {
        return url;
    }
}
