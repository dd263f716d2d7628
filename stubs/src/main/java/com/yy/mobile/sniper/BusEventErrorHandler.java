// Stand-in for the app's SDK: what happens when a bus event handler throws: it is logged, and the
// subscription goes on.
package com.yy.mobile.sniper;

import com.yy.mobile.util.log.MLog;

public class BusEventErrorHandler {
    public static void handleThrow(Object target, String method, Object event, Throwable throwable) {
        MLog.error("BusEventErrorHandler", (target == null ? "null" : target.getClass().getName()) + "." + method
                + " failed on " + (event == null ? "null" : event.getClass().getName()), throwable);
    }
}
