/*
 * Dismisses stacked cards to the left or right, either by a touch swipe or by calling swipeLeft or
 * swipeRight. A touch swipe starts when CardLayoutManager calls startSwipe on the top card. While
 * it moves, onChildDraw tilts the card and reports a signed ratio to the listener. When it
 * completes, onSwiped asks the listener whether that direction is allowed, then removes the item.
 * Every path edits the adapter's own data list directly and then calls notifyDataSetChanged, which
 * rebuilds the card stack.
 */
package com.yy.mobile.ui.facevalue.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Canvas
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.kotlinex.does
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.so
import kotlin.math.cos

/**
 * 左/右滑动卡片
 */
class CardItemTouchHelper<T>(adapter: CardBaseAdapter<T>) : ItemTouchHelper.Callback() {

    companion object {
        const val TAG = "CardItemTouchHelper"
    }

    /**
     * This is cos 45°, about 0.7071; swipeLeft divides the card width by it to send the card well
     * past the left edge.
     */
    private val maxCos = cos(Math.toRadians(45.0)).toFloat()

    private fun <R : Any> checkIsNull(a: R?): R = a ?: throw NullPointerException()

    private val adapter: CardBaseAdapter<T> = checkIsNull(adapter)
    /**
     * The listener is contravariant, so a listener for a supertype of T can receive cards;
     * getSwipedListener casts it back to OnSwipeListener<T> without a check.
     */
    private var mListener: OnSwipeListener<in T>? = null

    constructor(adapter: CardBaseAdapter<T>, listener: OnSwipeListener<in T>) : this(adapter) {
        this.mListener = listener
    }

    fun setOnSwipedListener(mListener: OnSwipeListener<in T>) {
        this.mListener = mListener
    }

    @Suppress("UNCHECKED_CAST")
    fun getSwipedListener(): OnSwipeListener<T>? {
        return mListener as OnSwipeListener<T>?
    }

    /**
     * 触发向左滑动
     */
    fun swipeLeft(isFromLive: Boolean = false) {
        so(adapter.getData().isNotEmpty(), {
            //获取第一个数据
            val data = adapter.getData().first()
            // The card to remove is the first list element, captured before the animation starts;
            // nothing happens when the adapter reports no current holder.
            adapter.getCurrentViewHolder()?.let {
                val targetCardView = it.itemView
                val alphaCardY = targetCardView.y.toFloat()

                val cardWidth = targetCardView.width
                // For example, a width of 700 gives indentFix ≈ 990 and indent ≈ 290, so the
                // target x ≈ -990, about -1.414 times the width.
                val indentFix = cardWidth / maxCos
                val indent = indentFix - cardWidth
                val alphaCardX = (-cardWidth - indent).toFloat()

                // Only x changes, with y kept, plus a -30° rotation; the item stays in the list
                // until onAnimationEnd removes it.
                val duration: Long = 300
                targetCardView.animate()
                        .setDuration(duration)
                        .setInterpolator(AccelerateInterpolator())
                        .x(alphaCardX)
                        .y(alphaCardY)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                does(isFromLive, {
                                    mListener?.onLeftCardExitFromLive(it, data)
                                }, {
                                    mListener?.onLeftCardExit(it, data)
                                })
                                it.itemView.setOnTouchListener(null)
                                // The rebuilt layout gives the new first card the touch listener.
                                adapter.getData().remove(data)
                                adapter.notifyDataSetChanged()
                            }

                        })
                        .rotation(-30f)
            }
        })
    }

    /**
     * 触发向右滑动
     */
    fun swipeRight() {
        so(adapter.getData().isNotEmpty(), {
            //获取第一个数据
            val data = adapter.getData().first()
            // There is no animation here: the listener is told first, then the first card is
            // dropped and the stack is rebuilt at once.
            adapter.getCurrentViewHolder()?.let {
                mListener?.onRightCardExit(it, data)
                it.itemView.setOnTouchListener(null)
                adapter.getData().remove(data)
                adapter.notifyDataSetChanged()
            }
        })

    }

    /**
     * Cards can be swiped only under CardLayoutManager, and never dragged; other layout managers
     * get no movement at all.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        //不允许上下滑动
        val dragFlags = 0
        //只允许左右滑动
        val swipeFlags = if (recyclerView.layoutManager is CardLayoutManager) {
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            0
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    /**
     * Drag flags are 0, so no drag move is set up by this callback.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A listener must be set before any swipe completes. If the condition for the swiped
        // direction is false, the swipe is cancelled and the item is rebound back into place.
        if ((direction == ItemTouchHelper.LEFT && !mListener!!.onLeftExitConditional()) ||
                (direction == ItemTouchHelper.RIGHT && !mListener!!.onRightExitConditional())) {
            adapter.notifyItemChanged(viewHolder.adapterPosition)
            return
        }
        // layoutPosition picks the data item, and only the position-0 view carries the touch
        // listener, so this is normally the first item.
        val pos = viewHolder.layoutPosition
        val data = adapter.getData()[pos]
        when (direction) {
            ItemTouchHelper.LEFT -> mListener?.onLeftCardExit(viewHolder, data)
            ItemTouchHelper.RIGHT -> mListener?.onRightCardExit(viewHolder, data)
        }
        viewHolder.itemView.setOnTouchListener(null)
        adapter.getData().remove(data)
        adapter.notifyDataSetChanged()
        // onSwipedEmpty fires only here, after a gesture swipe leaves no items.
        if (adapter.itemCount == 0) {
            mListener?.onSwipedEmpty()
        }
        MLog.info(TAG, "onSwiped direction:$direction")
    }

    /**
     * This stops ItemTouchHelper from starting swipes by itself, so swipes begin through
     * startSwipe, as CardLayoutManager's touch listener does.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                             dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        val itemView = viewHolder.itemView
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The ratio is clamped to the range -1..1. For example, on a 1000 px wide list the
            // threshold is 500, so dX = -250 gives a ratio of -0.5, a -7.5° tilt and LEFT, while
            // dX = 800 clamps to 1 and gives 15°.
            var ratio = dX / getThreshold(recyclerView, viewHolder)
            if (ratio > 1) {
                ratio = 1f
            } else if (ratio < -1) {
                ratio = -1f
            }
            itemView.rotation = 15 * ratio
            if (ratio != 0f) {
                mListener?.onSwiping(viewHolder, ratio, if (ratio < 0) ItemTouchHelper.LEFT else ItemTouchHelper.RIGHT)
            } else {
                // At a ratio of 0 there is no direction, so ACTION_STATE_SWIPE is passed in the
                // direction slot.
                mListener?.onSwiping(viewHolder, ratio, ItemTouchHelper.ACTION_STATE_SWIPE)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        val itemView = viewHolder.itemView
        // This undoes the tilt set in onChildDraw when the swipe ends or is cancelled.
        itemView.rotation = 0f
    }

    private fun getThreshold(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Float {
        // This is the pixel distance for a full tilt; with the default Callback swipe threshold of
        // 0.5, it is half the RecyclerView width.
        return recyclerView.width * getSwipeThreshold(viewHolder)
    }
}
