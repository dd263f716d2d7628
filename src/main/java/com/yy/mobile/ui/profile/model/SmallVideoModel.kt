/*
 * Holds the fields of a small-video item on top of BaseModel. formatByDpi reads dpi as two numbers
 * joined by '*' and returns the second divided by the first, with 0.75 as the fallback.
 */
package com.yy.mobile.ui.profile.model

import com.yy.mobile.util.log.MLog

class SmallVideoModel : BaseModel() {
    var type: Int = 0
    var resid: Long = 0

    var title: String? = ""
    var snapshotUrl: String? = ""
    var redirectUrl: String? = ""
    var resUrl: String? = ""
    var dpi: String = ""
    var duration: Int = 0
    var commentCount: Int = 0
    var likeCount: Int = 0
    var watchCount: Int = 0
    var shareCount: Int = 0
    var uid: Long = 0
    var ownerName: String = ""
    var songName: String? = ""
    var resourceType: String? = ""

    fun formatByDpi(): Float {
        try {
            // dropLastWhile removes trailing empty parts, so "720*" yields one element and
            // strings[1] throws into the catch. "720*1280" gives 1280/720 ≈ 1.78.
            val strings = dpi.split(Regex("\\*")).dropLastWhile { it.isEmpty() }.toTypedArray()
            MLog.info("SmallVideoModel", "${strings[0]} ${strings[1]}")
            // A part equal to "0" skips the division and falls through to 0.75. Non-numeric parts
            // throw and also end at 0.75.
            if (strings[0] != "0" && strings[1] != "0") {
                return (strings[1].toFloat() / strings[0].toFloat())
            }
        } catch (e: Throwable) {
            MLog.error("SmallVideoModel", "dpi = $dpi; $e")
        }
        return 0.75f
    }

    companion object {
        const val TYPE_SHENQU: Int = 1
        const val TYPE_SMALL_VIDEO: Int = 2
    }


}
