// Stand-in for the app's SDK: time units and formatting.
package com.yy.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {
    public static final TimeUnit SECONDS = TimeUnit.SECONDS;

    public static long curSec() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Formats a time in seconds (or milliseconds, when it is that large) with a pattern of the words
     * year, mon, day, hour, min and sec, e.g. "year/mon/day hour:min" gives "2024/01/31 09:05".
     */
    public static String getFormatTimeString(long time, String pattern) {
        long millis = time < 100000000000L ? time * 1000 : time;
        String p = pattern.replace("year", "yyyy").replace("mon", "MM").replace("day", "dd")
                .replace("hour", "HH").replace("min", "mm").replace("sec", "ss");
        return new SimpleDateFormat(p, Locale.getDefault()).format(new Date(millis));
    }

    /** "yyyy-MM-dd HH:mm:ss" of a time in milliseconds. */
    public static String getTimeStringFromMillis(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
