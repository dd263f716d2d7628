// Stand-in for the app's SDK: the social platforms the host's share panel knows.
package com.yy.mobile.share;

public enum SharePlatform {
    Wechat, WechatMoments, QQ, QZone, Sina_Weibo
}
