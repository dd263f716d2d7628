// Stand-in for the app's SDK: bus event that a web popup dialog was shown or dismissed.
package com.yy.mobile.event;

public class WeviewPopupDialogStatus {
    private final String from;
    private final boolean isShow;
    private final boolean isClickClose;

    public WeviewPopupDialogStatus(String from, boolean isShow) {
        this(from, isShow, false);
    }

    public WeviewPopupDialogStatus(String from, boolean isShow, boolean isClickClose) {
        this.from = from;
        this.isShow = isShow;
        this.isClickClose = isClickClose;
    }

    public String getFrom() {
        return from;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isClickClose() {
        return isClickClose;
    }
}
