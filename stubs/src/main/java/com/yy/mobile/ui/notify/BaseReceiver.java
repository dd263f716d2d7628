// Stand-in for the app's SDK: the host's notification receiver; keeps the id of the IM notification it shows.
package com.yy.mobile.ui.notify;

import java.util.concurrent.atomic.AtomicInteger;

public class BaseReceiver {
    private static final BaseReceiver INSTANCE = new BaseReceiver();

    public final AtomicInteger imId = new AtomicInteger(0);

    public static BaseReceiver getInstance() {
        return INSTANCE;
    }
}
