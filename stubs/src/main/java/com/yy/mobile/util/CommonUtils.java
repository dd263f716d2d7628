// Stand-in for the app's SDK: a date formatter for a pattern in the default locale.
package com.yy.mobile.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtils {
    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
