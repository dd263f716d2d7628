/*
 * Receives one page of small videos and whether the list has ended.
 */
package com.yy.mobile.ui.profile.view

import com.yy.mobile.ui.profile.model.SmallVideoModel

interface ISmallVideoView : IRequestStatusView {
    fun onRequestResult(data: List<SmallVideoModel>?, isEnd: Boolean)
}
