// Stand-in for the protocol SDK's utils: emptiness and equality checks.
package com.yyproto.utils;

import java.util.Collection;

public class FP {
    public static boolean empty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
