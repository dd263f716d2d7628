// Stand-in for the app's SDK: bus event of the parents-mode flow (e.g. the web page's password callback).
package com.yy.mobile.event;

public class ParentsModeEvent {
    public static final int WebCallBackType = 1;

    private final int type;
    private final String url;

    public ParentsModeEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
