package com.yy.mobile.ui.home

/**
 * One routed fragment of a [PageInfo]: its route uri, its tab title and whether it opens selected.
 */
data class FragmentInfo(
    var uri: String = "",
    var title: String? = null,
    var selected: Boolean = false
) {
    /**
     * Same value as selected, under the is-style getter name.
     */
    fun isSelected(): Boolean = selected
}
