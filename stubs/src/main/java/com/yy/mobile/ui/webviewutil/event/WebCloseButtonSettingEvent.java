// Stand-in for the app's SDK: bus event from a web page asking to show or hide its close button.
package com.yy.mobile.ui.webviewutil.event;

public class WebCloseButtonSettingEvent {
    private final boolean state;

    public WebCloseButtonSettingEvent(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
