// Stand-in for the app's cores: RePlayWorksInfo, a live replay among an anchor's works.
package com.yymobile.core.profile;

public class RePlayWorksInfo extends WorksInfo {
    public String liveId;
    public String uid;
    public String title;
    public String videoUrl;
    public String imageUrl;
    public String snapshot;
    /** Bit set of why the replay was kept (0x100, 0x400 ...), as text. */
    public String storeReason;
    /** "1" for a VR replay. */
    public String vr = "";
    public long count;

    /** Whether the text is a non-empty run of digits. */
    public static boolean strIsNum(String s) {
        if (s == null || s.isEmpty()) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
