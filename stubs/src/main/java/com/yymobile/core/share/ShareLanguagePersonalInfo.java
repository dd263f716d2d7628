// Stand-in for the app's cores: ShareLanguagePersonalInfo, the share texts the server gives for a personal page.
package com.yymobile.core.share;

public class ShareLanguagePersonalInfo {
    public int shareType;
    public int contentType;
    public String shareTitle;
    public String shareSummary;
    public String weiboTitle;
}
