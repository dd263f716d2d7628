// Stand-in for the app's SDK: colour text checks.
package com.yy.mobile.ui.utils;

public class ColorUtils {

    /** Whether text is a colour that Color.parseColor takes in hex form: #RRGGBB or #AARRGGBB. */
    public static boolean isRGB(String text) {
        return text != null && text.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }
}
