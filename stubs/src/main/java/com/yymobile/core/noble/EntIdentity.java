// Stand-in for the app's cores: EntIdentity, the user's noble identity and the noble web pages (under UriProvider.SERVER).
package com.yymobile.core.noble;

import com.yymobile.core.UriProvider;

public class EntIdentity {

    public enum WebEntry {
        moreItemNobleSet("/noble/setting"),
        ture_love_new_web("/truelove");

        public final String path;

        WebEntry(String path) {
            this.path = path;
        }
    }

    /** Whether the user's noble rank has run out; the rank comes from the server, so there is none. */
    public static boolean isNobleOverDue() {
        return false;
    }

    public static String appendUrlParams(WebEntry entry, long anchorUid, long sid, long ssid, long uid) {
        return UriProvider.SERVER + entry.path + "?anchorUid=" + anchorUid + "&sid=" + sid + "&ssid=" + ssid + "&uid=" + uid;
    }

    public static String appendTreasureUrlParams(WebEntry entry, long anchorUid, long sid, long ssid, long uid) {
        return appendUrlParams(entry, anchorUid, sid, ssid, uid) + "&treasure=1";
    }
}
