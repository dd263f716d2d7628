// Stand-in for the app's SDK: Base64 over android.util.Base64.
package com.yy.mobile.util;

import android.util.Base64;

public class Base64Utils {
    public static String encodeToString(byte[] input, int flags) {
        return input == null ? "" : Base64.encodeToString(input, flags);
    }

    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }
}
