package com.yy.mobile.ui.home

/**
 * What a route-hosting activity shows: one or more routed fragments (tabs when more than one), a
 * title and an optional right title button. It travels as JSON in the "page_info" argument.
 */
data class PageInfo(
    var fragments: List<FragmentInfo> = ArrayList(),
    var title: String? = null,
    var titleRightIcon: String? = null,
    var titleRightAction: GotoAction? = null,
    var shouldExpand: Boolean = false
) {
    /** A page holding the single fragment routed at [uri]. */
    constructor(uri: String, title: String?, titleRightIcon: String?) :
            this(arrayListOf(FragmentInfo(uri, title, true)), title, titleRightIcon)
}
