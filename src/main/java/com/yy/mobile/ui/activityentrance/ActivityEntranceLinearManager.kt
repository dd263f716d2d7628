/*
 * Pages a RecyclerView horizontally: a PagerSnapHelper attached at construction settles scrolling
 * on one item, findSnapPosition reports that item, extra layout space keeps other pages laid out,
 * and smooth scrolls use a fixed per-pixel speed.
 */
package com.yy.mobile.ui.activityentrance

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class ActivityEntranceLinearManager(private val recyclerView: RecyclerView,
                                    context: Context) : LinearLayoutManager(context) {
    private val mPagerSnapHelper: PagerSnapHelper = PagerSnapHelper()

    init {
        orientation = LinearLayoutManager.HORIZONTAL
        mPagerSnapHelper.attachToRecyclerView(recyclerView)
    }

    fun findSnapPosition(): Int {
        // Stays NO_POSITION (-1) when the helper finds no snap view, such as with an empty list.
        var snapPosition = RecyclerView.NO_POSITION
        val snapView = mPagerSnapHelper.findSnapView(this)
        if (snapView != null) {
            snapPosition = getPosition(snapView)
        }
        return snapPosition
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val count = recyclerView.adapter!!.itemCount
        // One page per other item on each side; 4 items with a 300 px page (width minus horizontal
        // padding) give 900 px per side.
        val offscreenSpace = (count - 1) * getPageSize()
        extraLayoutSpace[0] = offscreenSpace
        extraLayoutSpace[1] = offscreenSpace
    }

    private fun getPageSize(): Int {
        val rv = recyclerView
        return rv.width - rv.paddingLeft - rv.paddingRight
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // Milliseconds per pixel: at 480 dpi about 0.31 ms, so a 300 px page takes roughly
                // 94 ms.
                return 150f / displayMetrics.densityDpi
            }

        }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
