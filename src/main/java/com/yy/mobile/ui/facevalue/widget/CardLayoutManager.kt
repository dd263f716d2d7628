/*
 * Stacks every adapter item at full RecyclerView size with position 0 on top, and hands touches on
 * that top card to ItemTouchHelper.startSwipe. Each layout pass scraps and re-adds all items with
 * content height percentHeight(0.6f). A notifyDataSetChanged from CardItemTouchHelper therefore
 * moves the touch listener to the new first card.
 */
package com.yy.mobile.ui.facevalue.widget

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.ui.facevalue.utils.ViewUtil
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.log.MLog

/**
 * 卡片布局
 */
class CardLayoutManager(private val mRecyclerView: RecyclerView, private val mItemTouchHelper: ItemTouchHelper) : RecyclerView.LayoutManager() {
    private val mOnTouchListener: View.OnTouchListener

    companion object {
        const val TAG = "CardLayoutManager"
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler)
        val itemCount = itemCount
        val cusHeight = ScreenUtil.getInstance().percentHeight(0.6f)
        if (itemCount > 0) {
            // Views are added from last to first, so position 0 is attached last and drawn above
            // the rest.
            for (position in itemCount - 1 downTo 0) {
                val view = recycler.getViewForPosition(position)
                addView(view)
                ViewUtil.setContentViewHeight(view, cusHeight)
                measureChildWithMargins(view, 0, 0)
                layoutDecoratedWithMargins(view, 0, 0, width, height)
                // The listener is cleared on reused views so only the position-0 card can start a
                // swipe.
                view.setOnTouchListener(null)
                if (position == 0) {
                    view.setOnTouchListener(mOnTouchListener)
                }
            }
        }
        MLog.debug(TAG, "itemCount=$childCount")
    }

    init {
        mOnTouchListener = View.OnTouchListener { v, event ->
            MLog.debug(TAG, "event=$event")
            val viewHolder = mRecyclerView.getChildViewHolder(v)
            mItemTouchHelper.startSwipe(viewHolder)
            // Returning false leaves the event unconsumed.
            false
        }
    }
}
