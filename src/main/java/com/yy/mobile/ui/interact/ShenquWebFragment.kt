/*
 * Routed web fragment that loads whichever link arrives in its webpage argument. The companion
 * injector class copies that argument into the webpage field. onViewCreated then passes the field
 * to the inherited setUrl and applies the tab top-margin helper to the root view.
 */
package com.yy.mobile.ui.interact

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.RouteDoc
import com.yy.mobile.ui.sharpgirls.WebViewFragment
import com.yy.mobile.util.ImmersiveMarginTopUtils
import com.yy.mobile.util.log.MLog

/**
 * 亮点tab下的通用Web页面
 */
@Route(path = "/TinyVideo/WebPage", name = "通用Web页面")
@RouteDoc(desc = "亮点tab下的通用Web页面", minVer = "7.37.0", eg = "yymobile://TinyVideo/WebPage")
class ShenquWebFragment : WebViewFragment() {

    companion object {
        const val TAG = "ShenquWebFragment"
    }
    /**
     * Stays null when the arguments hold no "webpage" string, and then no URL is set by this
     * fragment.
     */
    @Autowired
    @AutowiredDoc(desc = "网页链接", minVer = "Router接入版本", eg = "赋值", limit = "no")
    var webpage: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MLog.info(TAG, "[onCreate]")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MLog.info(TAG, "[onViewCreated]")
        // Runs after super.onViewCreated, so the base fragment's view setup comes first.
        webpage?.let { url->
            MLog.info(TAG, "[onViewCreated] url=$url")
            setUrl(url)
        }
        // The margin helper is skipped when mRootView is null, so the !! below cannot throw.
        if (mRootView != null) {
            ImmersiveMarginTopUtils.handleTabMarginTop(mRootView!!, 48, 48)
        }
    }
}
