package com.yy.mobile.ui.home;

import com.yy.mobile.ui.home.navto.TopicDetailFragment;

/**
 * A screen whose title follows the topic that its detail fragment has loaded.
 */
public interface IRefreshTitle {

    /**
     * Retitles the screen from fbHolder, the detail fragment's banner holder.
     */
    void refreshTitle(TopicDetailFragment.FeatureBannerHolder fbHolder);
}
