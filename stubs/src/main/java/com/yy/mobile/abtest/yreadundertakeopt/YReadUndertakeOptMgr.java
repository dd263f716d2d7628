// Stand-in for the app's SDK: remembers the anchor whose read page is open.
package com.yy.mobile.abtest.yreadundertakeopt;

public class YReadUndertakeOptMgr {
    private static volatile String sAnchorId = "";

    public static void setCurrentAnchorId(String anchorId) {
        sAnchorId = anchorId == null ? "" : anchorId;
    }

    public static String getCurrentAnchorId() {
        return sAnchorId;
    }
}
