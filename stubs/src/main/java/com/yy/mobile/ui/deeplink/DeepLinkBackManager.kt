// Stand-in for the app's SDK: remembers the third-party app a deep link came from (its channel and back URL),
// read from the link's "channel"/"backurl" query parameters.
package com.yy.mobile.ui.deeplink

import android.net.Uri

class DeepLinkBackManager private constructor() {

    class DpLinkInfo(val channelTag: String = "", val backUrl: String = "")

    var mDpLinkInfo: DpLinkInfo = DpLinkInfo()
        private set

    /** True while a back URL to the third-party app is pending. */
    fun isDeeplinkIntercept(): Boolean = mDpLinkInfo.backUrl.isNotEmpty()

    fun handleDeeplinkH5(url: String?) {
        if (!url.isNullOrEmpty()) handleDeeplinkSubPage(Uri.parse(url))
    }

    fun handleDeeplinkSubPage(uri: Uri?) {
        if (uri == null || uri.isOpaque) return
        val channel = uri.getQueryParameter("channel")
        val backUrl = uri.getQueryParameter("backurl")
        if (!channel.isNullOrEmpty() || !backUrl.isNullOrEmpty()) {
            mDpLinkInfo = DpLinkInfo(channel ?: "", backUrl ?: "")
        }
    }

    fun clear() {
        mDpLinkInfo = DpLinkInfo()
    }

    companion object {
        private val instance = DeepLinkBackManager()

        fun getInstance(): DeepLinkBackManager = instance
    }
}
