// Stand-in for the app's SDK: badge state answered by the server.
package com.yy.mobile.ui.badge;

public class BadgeMsg {
    public int result;
    public String msg;

    @Override
    public String toString() {
        return "BadgeMsg{result=" + result + ", msg=" + msg + "}";
    }
}
