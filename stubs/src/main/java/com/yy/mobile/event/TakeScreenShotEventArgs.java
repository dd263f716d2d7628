// Stand-in for the app's SDK: bus event that the user took a screenshot.
package com.yy.mobile.event;

public class TakeScreenShotEventArgs {
    private final String path;

    public TakeScreenShotEventArgs(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
