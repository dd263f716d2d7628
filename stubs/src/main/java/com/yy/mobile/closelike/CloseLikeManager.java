// Stand-in for the app's SDK: whether the user toggled the "guess you like" switch by hand.
package com.yy.mobile.closelike;

import java.util.concurrent.atomic.AtomicBoolean;

public class CloseLikeManager {
    private static final AtomicBoolean IS_CLICK = new AtomicBoolean(false);

    public static AtomicBoolean isClick() {
        return IS_CLICK;
    }
}
