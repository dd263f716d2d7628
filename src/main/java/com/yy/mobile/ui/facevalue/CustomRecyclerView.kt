/*
 * A RecyclerView that checks each touch before normal dispatch and turns a short, nearly still tap
 * into a callback for the registered region the finger went down in. Callers register a view and
 * callback pair through the five setters. On down, the raw position and time are stored. On up or
 * cancel, the gesture is checked for being a tap, then the regions are tested in a fixed order and
 * only the first visible hit fires. Every event is still handed to the RecyclerView's own dispatch
 * afterwards.
 */
package com.yy.mobile.ui.facevalue

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.util.log.MLog

import kotlin.math.sqrt

class CustomRecyclerView : RecyclerView {
    private var videoPlayClickCallback: ((Unit) -> Unit)? = null
    private var anchorInfoClickCallback: ((Unit) -> Unit)? = null
    private var rightViewClickCall: ((Unit) -> Unit)? = null
    private var reportClickCallback: ((Unit) -> Unit)? = null
    private var avatarClickCallback: ((Unit) -> Unit)? = null

    /**
     * Raw screen coordinates of the last ACTION_DOWN. They serve both the tap test and every hit
     * test, so the region is chosen by where the finger went down, not where it lifted.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var downTime: Long = 0

    private var videoView: View? = null
    private var anchorInfoView: View? = null
    private var reportView: View? = null
    private var rightView: View? = null
    private var avatarView: View? = null

    /**
     * The preview runs before super, so callbacks fire whatever the list or its children do with
     * the event; the returned value comes only from super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        onPreDispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun onPreDispatchTouchEvent(ev: MotionEvent) {
        MLog.info(TAG, "dispatchTouchEvent ${ev.action}")
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                downTime = System.currentTimeMillis()
            }

            MotionEvent.ACTION_UP ,MotionEvent.ACTION_CANCEL-> {
                // Regions are tried in this order: anchor info, right view, report, avatar, video.
                // The first one that holds the down point and is VISIBLE wins and returns, so
                // overlaps resolve to the earlier region; a tap on an avatar lying inside the
                // video area fires only the avatar callback.
                if (isPerformClick(ev)) {
                    //主播信息区域
                    anchorInfoView?.let { rightView ->
                        val pointInview = pointInView(downX, downY, rightView)
                        // A hidden region is skipped even when its bounds hold the point. A
                        // visible hit with a null callback still returns, so the regions after it
                        // are not tried.
                        if (pointInview && rightView.visibility == View.VISIBLE) {
                            anchorInfoClickCallback?.invoke(Unit)

                            return
                        }
                    }
                    rightView?.let { rightView ->
                        val pointInview = pointInView(downX, downY, rightView)
                        if (pointInview && rightView.visibility == View.VISIBLE) {
                            rightViewClickCall?.invoke(Unit)
                            return
                        }
                    }

                    //举报区域
                    reportView?.let { rightView ->
                        val pointInview = pointInView(downX, downY, rightView)
                        if (pointInview && rightView.visibility == View.VISIBLE) {
                            reportClickCallback?.invoke(Unit)
                            return
                        }
                    }

                    //  用户头像区域
                    avatarView?.let { rightView ->
                        val pointInview = pointInView(downX, downY, rightView)
                        if (pointInview && rightView.visibility == View.VISIBLE) {
                            avatarClickCallback?.invoke(Unit)
                            return
                        }
                    }
                    //播放视频
                    videoView?.let { rightView ->
                        val pointInview = pointInView(downX, downY, rightView)
                        if (pointInview && rightView.visibility == View.VISIBLE) {
                            videoPlayClickCallback?.invoke(Unit)
                            return
                        }
                    }

                }

            }
        }
    }

    /**
     * Each setter replaces the earlier view and callback for its region; the view is kept even
     * when the callback is null.
     */
    fun setRightViewClickListener(view: View, clickCallback: ((Unit) -> Unit)?) {
        this.rightViewClickCall = clickCallback
        this.rightView = view
    }

    fun setAnchorInfoViewClickListener(view: View, clickCallback: ((Unit) -> Unit)?) {
        this.anchorInfoClickCallback = clickCallback
        this.anchorInfoView = view
    }

    fun setVideoClickListener(view: View, clickCallback: ((Unit) -> Unit)?) {
        this.videoPlayClickCallback = clickCallback
        this.videoView = view
    }

    fun setAvatarClickListener(view: View, clickCallback: ((Unit) -> Unit)?) {
        this.avatarClickCallback = clickCallback
        this.avatarView = view
    }

    fun setReportClickListener(view: View, clickCallback: ((Unit) -> Unit)?) {
        this.reportClickCallback = clickCallback
        this.reportView = view
    }


    /**
     * Bounds come from the view's window position plus its measured size, and the comparisons are
     * strict, so a point on an edge counts as outside. With left 100 and measured width 50, right
     * is 150: x of 100 or 150 misses, 120 hits.
     */
    private fun pointInView(localX: Float, localY: Float, view: View): Boolean {
        val intArray = IntArray(2)
        view.getLocationInWindow(intArray)
        val left = intArray[0]
        val top = intArray[1]
        val bottom = top + view.measuredHeight
        val right = left + view.measuredWidth
        MLog.info(TAG, "intArray 1=${intArray[0]}  2=${intArray[1]}")
        MLog.info(TAG, "pointInView localX=$localX  localY=$localY")

        MLog.info(TAG, "pointInView left=$left  right=$right  top=$top bottom=$bottom")
        return localX > left && localX < right && localY > top && localY < bottom
    }

    /**
     * A tap needs straight-line movement under 10 pixels and a press under 500 ms of wall-clock
     * time. Down at (0,0) and up at (6,8) gives a distance of exactly 10, so it is not a tap.
     */
    private fun isPerformClick(event: MotionEvent): Boolean {
        val currentX = event.rawX
        val currentY = event.rawY
        val distance = distance(currentX, currentY, downX, downY)
        val clickTime = System.currentTimeMillis() - downTime
        return distance < 10 && clickTime < 500
    }

    /**
     * Euclidean distance between the two points.
     */
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float) =
        sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2))


    /**
     * This is the only constructor, so the view must be given a Context and an attribute set,
     * which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        private const val TAG = "CustomRecyclerView"
    }
}
