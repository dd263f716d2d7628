// Stand-in for the host's home page: the follow tab's helpers (live-notice text, whether to show a new notice, its statistic).
package com.yy.mobile.ui.home

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.yy.mobile.util.log.MLog

object FollowTab {

    private const val TAG = "FollowTab"

    /** While true, a newly live followed anchor is announced; the host's follow tab clears it when shown. */
    @Volatile
    var needShowNewLiveNotice = true

    /** The notice text: [name] highlighted, then [middle] and [suffix] as they are. */
    fun generateLiveNoticeSpannableBuilder(name: String?, middle: String?, suffix: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val head = name.orEmpty()
        builder.append(head)
        if (head.isNotEmpty()) {
            builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFDD00")), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(middle.orEmpty()).append(suffix.orEmpty())
        return builder
    }

    fun isNeedShowNewLiveNotice(): Boolean = needShowNewLiveNotice

    @JvmStatic
    fun sendClickStartLiveEvent() {
        MLog.info(TAG, "click start live")
    }
}
