/*
 * Callbacks that CardItemTouchHelper sends while a card moves and when it leaves, plus two checks
 * it makes before accepting a gesture swipe in each direction.
 */
package com.yy.mobile.ui.facevalue.widget

import androidx.recyclerview.widget.RecyclerView

interface OnSwipeListener<T> {

    /**
     * 正在滑动
     *
     * @param ratio 当前移动距离与Threshold的比值 小于0表示向左滑  大于0表示向右滑
     */
    fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int)

    fun onLeftCardExit(viewHolder: RecyclerView.ViewHolder, data: T)

    /**
     * This is called instead of onLeftCardExit when swipeLeft runs with isFromLive set to true.
     */
    fun onLeftCardExitFromLive(viewHolder: RecyclerView.ViewHolder, data: T)

    fun onRightCardExit(viewHolder: RecyclerView.ViewHolder, data: T)

    /**
     * 是否响应向左滑动
     */
    fun onLeftExitConditional(): Boolean

    /**
     * 是否响应向右滑动
     */
    fun onRightExitConditional(): Boolean

    /**
     * 所有卡片都滑动完毕
     */
    fun onSwipedEmpty()

    fun removeCardDirect(viewHolder: RecyclerView.ViewHolder, data: T)
}
