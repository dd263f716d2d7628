// Stand-in for the app's SDK: bus event that a login was started straight from a page.
package com.yy.mobile.event;

public class LoginDirectEvent {
    private final String from;

    public LoginDirectEvent(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
