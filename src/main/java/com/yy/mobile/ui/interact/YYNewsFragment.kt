/*
 * Fragment that shows the fixed UrlSettings.YY_NEWS_URL page. It sets that URL when the view is
 * created and again on every resume, and it applies the tab top-margin helper to the root view
 * when one is present.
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
 * 亮点tab下的歪阅
 */
@Route(path = "/TinyVideo/YYNews", name = "歪阅")
@RouteDoc(desc = "亮点tab下的歪阅", minVer = "7.16.0", eg = "yymobile://TinyVideo/YYNews")
class YYNewsFragment : WebViewFragment() {

    companion object {
        const val TAG = "YYNewsFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MLog.info(TAG, "[onCreate]")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MLog.info(TAG, "[onViewCreated]")
        setUrl(UrlSettings.YY_NEWS_URL)
        if (mRootView != null) {
            ImmersiveMarginTopUtils.handleTabMarginTop(mRootView!!, 48, 48)
        }
    }

    override fun onResume() {
        super.onResume()

        // Repeats the setUrl from onViewCreated, so on first display the same URL is set twice:
        // once after the view is created and again in the resume that follows.
        setUrl(UrlSettings.YY_NEWS_URL)
    }
}
