// Stand-in for the app's SDK: the switch of automatic drawable recycling (kept; views here do not recycle).
package com.yy.mobile.memoryrecycle.drawablerecycle;

public class DrawableRecycler {
    private static volatile boolean sOn;

    public static void updateSwitch(boolean on) {
        sOn = on;
    }
}
