/*
 * Callback through which the adapter reports attached live row offsets.
 */
package com.yy.mobile.ui.social.nearby.inactive

interface INearByLiveView {

    fun handleLocationPop(curPos: Int)

}
