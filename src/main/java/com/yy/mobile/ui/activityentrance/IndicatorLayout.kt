/*
 * Draws a row of dot images, one per page, with one dot highlighted as the current page.
 * resetItemCount resizes the row and keeps the highlight in range, while setCurrentIndicatorPos
 * moves it. Both rely on imageViewList, lastItem and the child views staying in step.
 */
package com.yy.mobile.ui.activityentrance

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.yy.mobile.plugin.homeapi.R
import com.yy.mobile.util.log.MLog

class IndicatorLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, style: Int = 0
) : LinearLayout(context, attributeSet, style) {

    /**
     * Dot side length is 6dp converted to pixels and truncated. For example, a density of 3 gives
     * 18px, and margin is then 6px on each side.
     */
    private val edge =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.toFloat(), Resources.getSystem().displayMetrics).toInt()
    private val margin = edge / 3

    var itemCount: Int = 0

    private val imageViewList = mutableListOf<ImageView>()
    private var lastItem: Int = -1

    /** 为true时，resetItemCount不改变可见性 */
    var viewIsAlwaysInVisible = false

    /**
     * Adds or removes dots at the end, then re-selects. If nothing is selected yet, dot 0 is
     * picked. If the selection is past the new end, it moves to the last dot: lastItem 4 with
     * newCount 3 selects 2.
     */
    fun resetItemCount(newCount: Int) {
        MLog.info(TAG, "resetItemCount lastCount: $itemCount, cur: $newCount ")
        if (newCount > itemCount) {
            for (i in 0 until newCount - itemCount) {
                createIndicator()
            }
        }

        if (newCount < itemCount) {
            for (i in 0 until itemCount - newCount) {
                removeIndicator()
            }
        }

        itemCount = newCount

        when {
            lastItem < 0 -> setCurrentIndicatorPos(0)
            lastItem >= newCount -> setCurrentIndicatorPos(newCount - 1)
        }

        if (viewIsAlwaysInVisible) {
            return
        }

        // Uses INVISIBLE rather than GONE, so the row keeps its space when one dot or none
        // remains.
        visibility = if (newCount <= 1) View.INVISIBLE else View.VISIBLE
    }

    private fun createIndicator() {
        MLog.info(TAG, "createIndicate ")
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.hp_sharp_top_banner_dot_newstyle_unchecked)
        val params = LinearLayout.LayoutParams(edge, edge)
        params.leftMargin = margin
        params.rightMargin = margin
        imageViewList.add(imageView)
        addView(imageView, params)
    }

    private fun removeIndicator() {
        MLog.info(TAG, "removeIndicate ")
        // Assumes every child is a dot, so the last child and the last list entry are the same
        // view.
        removeView(getChildAt(childCount - 1))
        imageViewList.removeAt(imageViewList.size - 1)
    }

    fun setCurrentIndicatorPos(pos: Int) {
        MLog.info(TAG, "setCurrentPos last: $lastItem, cur: $pos ")

        if (itemCount <= 0) return

        // Any position outside 0 until itemCount falls back to the first dot.
        val temPos = if (pos in 0 until itemCount) pos else 0

        // After a shrink the old index may be past the end, and its dot is already removed, so it
        // is unchecked only while it is still in range.
        if (lastItem in 0 until itemCount) {
            imageViewList[lastItem].setImageResource(R.drawable.hp_sharp_top_banner_dot_newstyle_unchecked)
        }

        val imageView = imageViewList[temPos]
        imageView.setImageResource(R.drawable.hp_sharp_top_banner_dot_newstyle_checked)

        lastItem = temPos
    }

    companion object {
        private const val TAG = "IndicatorLayout"
    }
}
