/*
 * Fragment for a fixed star tab page. Once its view exists, it loads UrlSettings.STAR_TAB_URL
 * through the inherited setUrl. It also applies the tab top-margin helper to the root view when
 * one is present.
 */
package com.yy.mobile.ui.interact

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.yy.mobile.ui.sharpgirls.WebViewFragment
import com.yy.mobile.util.ImmersiveMarginTopUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.UrlSettings

/**
 * 亮点tab下的明星
 */
@Route(path = "/TinyVideo/StarTab", name = "明星tab")
@RouteDoc(desc = "亮点tab下的明星", minVer = "7.25.0", eg = "yymobile://TinyVideo/StarTab")
class StarTabFragment : WebViewFragment() {

    companion object {
        const val TAG = "StarTabFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MLog.info(TAG, "[onCreate]")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MLog.info(TAG, "[onViewCreated]")
        // The URL is set only here, once per view creation, unlike YYNewsFragment, which sets its
        // URL again on every resume.
        setUrl(UrlSettings.STAR_TAB_URL)
        if (mRootView != null) {
            ImmersiveMarginTopUtils.handleTabMarginTop(mRootView!!, 48, 48)
        }
    }
}
