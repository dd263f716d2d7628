/*
 * Bridges card-swipe events from a RecyclerView to an IFaceValueFlingView. While a card is dragged
 * it fades the card. On an exit it clears the card's view, removes its holder and reports the
 * card's data to the view as a Beauty.AnchorInfo. Exit permission and refilling an empty stack are
 * delegated to the view. removeCardDirect animates a card off to the left without a drag and then
 * follows the left-exit path.
 */
package com.yy.mobile.ui.facevalue.swipe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.AccelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.ui.facevalue.adapter.FaceValueCardViewHolder
import com.yy.mobile.ui.facevalue.utils.ViewUtil
import com.yy.mobile.ui.facevalue.viewmodel.IFaceValueFlingView
import com.yy.mobile.ui.facevalue.widget.OnSwipeListener
import com.yy.mobile.util.log.MLog

import kotlin.math.abs
import kotlin.math.cos

class FaceValueSwipeListener<T>(private val iView: IFaceValueFlingView): OnSwipeListener<T> {

    companion object {
        const val TAG = "FaceValueSwipeListener"
    }

    /**
     * cos 45° is about 0.707, used to size how far a rotated card must travel to clear the screen.
     */
    private val maxCos = cos(Math.toRadians(45.0)).toFloat()

    override fun onSwiping(viewHolder: RecyclerView.ViewHolder, ratio: Float, direction: Int) {
        MLog.info(TAG, "onSwiping ratio:$ratio")
        // Fades to at most 80% opacity: ratio 0 gives alpha 1, ratio ±1 gives 0.8.
        viewHolder.itemView.alpha = 1 - 0.2f * abs(ratio)
        val myHolder = viewHolder as FaceValueCardViewHolder
    }

    override fun onLeftCardExit(viewHolder: RecyclerView.ViewHolder, data: T) {
        MLog.info(TAG, "onLeftCardExit")
        ViewUtil.clear(viewHolder.itemView)
        (viewHolder as FaceValueCardViewHolder).removeViewHolder()
        // The unchecked cast requires T to be Beauty.AnchorInfo at runtime, or a
        // ClassCastException is thrown.
        iView.onLeftCardExit(data as Beauty.AnchorInfo, 0)
    }

    override fun onLeftCardExitFromLive(viewHolder: RecyclerView.ViewHolder, data: T) {
        MLog.info(TAG, "onLeftCardExit")
        ViewUtil.clear(viewHolder.itemView)
        (viewHolder as FaceValueCardViewHolder).removeViewHolder()
        iView.onLeftCardExitFromLive(data as Beauty.AnchorInfo, 0)
    }

    override fun onRightCardExit(viewHolder: RecyclerView.ViewHolder, data: T) {
        MLog.info(TAG, "onRightCardExit")
        ViewUtil.clear(viewHolder.itemView)
        (viewHolder as FaceValueCardViewHolder).removeViewHolder()
        iView.onRightCardExit(data as Beauty.AnchorInfo, 0)
    }

    override fun onLeftExitConditional(): Boolean {
        // No exit is allowed while there is no fling data; otherwise the view decides.
        return if(iView.isEmptyFlingData()){
            false
        }else {
            iView.checkLeftFlingConditional()
        }
    }

    override fun onRightExitConditional(): Boolean {
        return if(iView.isEmptyFlingData()){
            false
        }else {
            iView.checkRightFlingConditional()
        }
    }

    override fun onSwipedEmpty() {
        // Asks the view to fetch more cards once the stack runs out.
        iView.queryFlingData()
    }

    override fun removeCardDirect(viewHolder: RecyclerView.ViewHolder, data: T) {
        var view = viewHolder.itemView
        // Detaches touch handling so the card cannot be dragged during the exit animation.
        viewHolder.itemView.setOnTouchListener(null)
        val originalY = view.y
        val originalW = view.width.toFloat()
        // extra distance so the rotated card leaves the screen completely
        val cosOffsetW = originalW / maxCos - originalW
        // Example: width 1000 gives 1000 / 0.707 − 1000 ≈ 414 extra, so exitX ≈ −1414.
        val exitX = -originalW - cosOffsetW
        view.animate()
                .setDuration(300)
                .setInterpolator(AccelerateInterpolator())
                .x(exitX).y(originalY)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The data is removed first, then the shared left-exit handling runs;
                        // data!! throws if data is null.
                        iView.removeData(data!!)
                        onLeftCardExit(viewHolder, data)
                    }
                })
                .rotation((-30).toFloat())
        MLog.info(TAG, "exitX:$exitX objectY:$originalY")
    }
}
