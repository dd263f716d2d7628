// Stand-in for the app's cores: RePlayMergeWorksInfo, a group of replays kept for the same reason.
package com.yymobile.core.profile;

public class RePlayMergeWorksInfo extends WorksInfo {
    public String imageUrl;
    public String storeReason;
    public String maxScore;

    /** The name of a keep reason, after the labels the works list shows: 0x100 陪我, 0x400 吃货脸萌, else 回放. */
    public static String getWorksTypeString(String storeReason) {
        int reason;
        try {
            reason = Integer.parseInt(storeReason);
        } catch (NumberFormatException | NullPointerException e) {
            return "回放";
        }
        if ((reason & 0x100) != 0) {
            return "陪我";
        }
        if ((reason & 0x400) != 0) {
            return "吃货脸萌";
        }
        return "回放";
    }
}
