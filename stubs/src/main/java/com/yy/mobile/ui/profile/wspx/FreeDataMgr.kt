// Stand-in for the app's SDK: the carrier free-data plan page. The carrier service is outside and not rebuilt:
// the page is opened as the carrier's web page in the browser when an address is configured.
package com.yy.mobile.ui.profile.wspx

import android.app.Activity
import android.content.Intent
import android.net.Uri

object FreeDataMgr {
    /** Address of the carrier's free-data page; empty when the host has none. */
    var freeDataUrl: String = ""

    fun toFreeDataView(activity: Activity?) {
        if (activity == null || freeDataUrl.isEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(freeDataUrl)))
    }
}
