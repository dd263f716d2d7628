// Stand-in for the app's cores: ShareModel, what is shared of a photo on one platform ("weibo", "weixin" ...).
package com.yymobile.core.gallery.module;

public class ShareModel {
    public String model;
    public String shareTitle;
    public String shareContent;
    public String shareUrl;
    public String picurl;
}
