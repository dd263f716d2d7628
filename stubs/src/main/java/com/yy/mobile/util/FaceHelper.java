// Stand-in for the app's SDK: loads a user's avatar (its URL through ImageLoader, else the default picture).
package com.yy.mobile.util;

import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yymobile.core.user.UserInfo;

public class FaceHelper {
    /** The avatar URL to show: the given URL (index is the built-in avatar number, unused without one). */
    public static String getFriendHeadUrl(String url, int index) {
        return url == null ? "" : url;
    }

    public static void loadFace(String url, int index, FaceHelperFactory.FaceType type, ImageView view,
                                ImageConfig config, int defaultRes) {
        if (view == null) {
            return;
        }
        String face = getFriendHeadUrl(url, index);
        if (face.isEmpty()) {
            view.setImageResource(defaultRes);
        } else {
            ImageLoader.loadImage(face, view, config, defaultRes);
        }
    }

    /** Loads the largest avatar the user has (640, 144, 100 or the plain one). */
    public static void loadFaceSmallToLarge(UserInfo info, FaceHelperFactory.FaceType type, ImageView view,
                                            ImageConfig config, int defaultRes) {
        if (info == null) {
            if (view != null) {
                view.setImageResource(defaultRes);
            }
            return;
        }
        String url = firstNonEmpty(info.iconUrl_640_640, info.iconUrl_144_144, info.iconUrl_100_100, info.iconUrl);
        loadFace(url, info.iconIndex, type, view, config, defaultRes);
    }

    private static String firstNonEmpty(String... urls) {
        for (String u : urls) {
            if (u != null && !u.isEmpty()) {
                return u;
            }
        }
        return "";
    }
}
