package com.yy.mobile.ui.profile.anchor

import com.yy.mobile.proto.nano.AnchorBrightFeed

/**
 * One bright point (a highlight video) of the anchor, read from the server's video info;
 * allBrightPoints is the list it was shown in, which the short video page scrolls through.
 */
class PersonPageBrightPointEntity(info: AnchorBrightFeed.BrightVideoInfo) {
    val resId: Long = info.resid
    val title: String = info.title
    val resUrl: String = info.resurl
    val redirectUrl: String = info.redirectUrl
    val snapshotUrl: String = info.snapshotUrl
    val snapshotThumbUrl: String = info.snapshotThumbUrl
    val dpi: String = info.dpi
    val watchCount: Long = info.watchCount
    /** Seconds. */
    val duration: Int = info.duration
    /**
     * Null until the fragment's first page arrives. After each load it points to the fragment's
     * one shared item list, so it grows as more pages come in.
     */
    var allBrightPoints: List<PersonPageBrightPointEntity>? = null

    override fun toString(): String = "PersonPageBrightPointEntity(resId=$resId, title=$title)"
}
