// Stand-in for the app's SDK: string checks and safe number parsing.
package com.yy.mobile.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Null, empty or only blanks (any object is checked through its text). */
    public static boolean isEmptyString(Object o) {
        return o == null || o.toString().trim().isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static int safeParseInt(String s) {
        return safeParseInt(s, 0);
    }

    public static int safeParseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long safeParseLong(String s) {
        return safeParseLong(s, 0L);
    }

    public static long safeParseLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The number in s (decimal), or def when s is not one. */
    public static long string2long(String s, long def) {
        return safeParseLong(s, def);
    }

    public static double safeParseDouble(String s) {
        return safeParseDouble(s, 0d);
    }

    public static double safeParseDouble(String s, double def) {
        try {
            return s == null ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
