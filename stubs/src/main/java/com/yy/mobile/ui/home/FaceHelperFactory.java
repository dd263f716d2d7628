// Stand-in for the app's SDK: the kinds of head images and the head-image URL rule (no built-in system heads here).
package com.yy.mobile.ui.home;

import android.text.TextUtils;

public class FaceHelperFactory {

    public enum FaceType {
        FriendFace
    }

    /**
     * The head image's URL: the custom one when set; a system head (by index) has no URL in this
     * stand-in, so it gives "".
     */
    public static String getFriendHeadUrl(String url, int index) {
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
