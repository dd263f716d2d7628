// Stand-in for the app's SDK: writes collections and maps as a 4-byte count followed by the elements.
package com.yy.mobile.yyprotocol.core;

import java.util.Collection;
import java.util.Map;

public class MarshalContainer {
    public static void marshalMapStringString(Pack pack, Map<String, String> map) {
        if (map == null) {
            pack.push(0);
            return;
        }
        pack.push(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            pack.push(e.getKey());
            pack.push(e.getValue());
        }
    }

    public static void marshalColUint64(Pack pack, Collection<Uint64> values) {
        if (values == null) {
            pack.push(0);
            return;
        }
        pack.push(values.size());
        for (Uint64 v : values) {
            pack.push(v);
        }
    }
}
