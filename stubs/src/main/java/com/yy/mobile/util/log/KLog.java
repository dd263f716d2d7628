// Stand-in for the app's SDK: Kotlin-side logging shortcuts over MLog.
package com.yy.mobile.util.log;

public class KLog {
    public static void e(Object tag, Throwable t) {
        MLog.error(tag, t);
    }
}
