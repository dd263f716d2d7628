// Stand-in for the app's SDK: reads collections and maps written by MarshalContainer into the given containers.
package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class UnmarshalContainer {
    public static void unmarshalMapStringString(Unpack unpack, Map<String, String> out) {
        int n = unpack.popInt();
        for (int i = 0; i < n; i++) {
            String k = unpack.popString();
            out.put(k, unpack.popString());
        }
    }

    public static void unmarshalColMapStringString(Unpack unpack, Collection<Map<String, String>> out) {
        int n = unpack.popInt();
        for (int i = 0; i < n; i++) {
            Map<String, String> m = new HashMap<>();
            unmarshalMapStringString(unpack, m);
            out.add(m);
        }
    }

    public static void unmarshalMapUint32String(Unpack unpack, Map<Uint32, String> out) {
        int n = unpack.popInt();
        for (int i = 0; i < n; i++) {
            Uint32 k = unpack.popUint32();
            out.put(k, unpack.popString());
        }
    }

    public static void unmarshalColMapUint32String(Unpack unpack, Collection<Map<Uint32, String>> out) {
        int n = unpack.popInt();
        for (int i = 0; i < n; i++) {
            Map<Uint32, String> m = new HashMap<>();
            unmarshalMapUint32String(unpack, m);
            out.add(m);
        }
    }
}
