// Stand-in for the app's cores: TrueLoveInfo, the logged-in user's "true love" fan clubs, by anchor.
package com.yymobile.core.businesstranport;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrueLoveInfo {

    public static class TrueLoveUserData {
        public Uint32 leftday = new Uint32(0);
        /** Extra values, e.g. "expire_date". */
        public Map<String, String> desc = new HashMap<>();
    }

    public static class MyTrueLoveInfo {
        /** The user's fan clubs by anchor uid. */
        public static Map<Uint32, TrueLoveUserData> anchorList = new ConcurrentHashMap<>();

        public static boolean isTrueLoveUser(Uint32 anchorUid) {
            return anchorUid != null && anchorList.containsKey(anchorUid);
        }
    }
}
