/*
 * Default share content: a fixed title and text, no image, text shown, and a page link whose
 * appsharefrom query parameter comes from appShareFrom().
 */
package com.yy.mobile.ui.share.model;

import com.yy.mobile.plugin.main.R;

public class BaseShareContext implements ShareContext {
    @Override
    public String title() {
        return "20秒就能玩，high起来!";
    }

    @Override
    public String text() {
        return "来呀来呀打败我呀~";
    }

    @Override
    public String titleUrl() {
        return url();
    }

    @Override
    public String url() {
        // Built from appShareFrom() on each call, so a subclass that overrides it changes the
        // link; the default 3 ends the link with appsharefrom=3. titleUrl returns this same link.
        return "http://www.share.example/topic/sv_topic_201707_feat_mob/index.html?id=1502336459425405592&edition=1&appsharefrom="+ appShareFrom();
    }

    @Override
    public String imagePath() {
        return null;
    }

    @Override
    public int appShareFrom() {
        return 3;
    }

    @Override
    public boolean showText() {
        return true;
    }

    @Override
    public int notificationIconResId() {
        return R.drawable.yy_bear_logo;
    }
}
