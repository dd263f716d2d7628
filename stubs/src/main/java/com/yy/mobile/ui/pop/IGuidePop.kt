// Stand-in for the app's SDK: where a "turn on notifications" guide popup was asked from.
package com.yy.mobile.ui.pop

interface IGuidePop {
    companion object {
        val FROM_FOLLOW: String = "1"
        val FROM_STAR_TAB: String = "2"
    }
}
