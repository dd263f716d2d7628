// Stand-in for the app's SDK: small view helpers of the home page lists.
package com.yy.mobile.plugin.homepage.ui.home.utils

import android.view.View
import android.widget.ImageView

object HomeUIUtils {
    /** Shows the "link mic" mark when the live has a linked guest (a value above 0). */
    @JvmStatic
    fun setLinkMicIcon(icon: ImageView?, linkMic: Int) {
        icon?.visibility = if (linkMic > 0) View.VISIBLE else View.GONE
    }
}
