// Stand-in for the app's SDK: what to share and how the share panel shows.
package com.yy.mobile.share;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public class ShareRequest {
    public enum ShareTab {
        NORMAL, IM
    }

    public Context context;
    public String title;
    public String titleUrl;
    public String url;
    public String text;
    public boolean showText;
    public int notificationIcon;
    public String imageUrl;
    public String imagePath;
    public Bitmap imageData;
    public int shareType;
    public SharePlatform plateform;
    public ShareTab shareTab = ShareTab.NORMAL;
    public List<String> hiddenPlatform;
    public String specifyDialogTitle;
    public boolean isShowCopy = true;
    public BaseCopyClickListener copyClickListener;

    @Override
    public String toString() {
        return "ShareRequest{title=" + title + ", url=" + url + ", plateform=" + plateform + "}";
    }
}
