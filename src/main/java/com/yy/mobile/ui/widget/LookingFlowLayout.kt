/*
 * Rebuilds a row of overlapping circular head images from a list of entities, dropping the
 * previous heads on each call. The one-entity overload wraps its entity in a list. Each head sits
 * one step further right than the one before it, so with 24dp heads and a 16dp step, neighbours
 * overlap by 8dp.
 */
package com.yy.mobile.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.ui.home.looking.entity.LookingFlowLayoutEntity

/**
 * The heads of the users looking at something, in a row, each overlapping the one before; a
 * verified user's head gets a coloured ring.
 */
class LookingFlowLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val headSize = dp(24)
    private val step = dp(16)

    fun setUrls(entity: LookingFlowLayoutEntity) {
        setUrls(listOf(entity))
    }

    fun setUrls(entities: List<LookingFlowLayoutEntity>) {
        removeAllViews()
        entities.forEachIndexed { index, entity ->
            val head = ImageView(context)
            val params = LayoutParams(headSize, headSize)
            // Index 2 gets a left margin of 32dp. Later heads are added later and so are drawn on
            // top, covering the right 8dp of the head before.
            params.leftMargin = index * step
            if (entity.verify > 0) {
                head.setBackgroundColor(0xFFFFDD00.toInt())
                val ring = dp(1)
                // The 1dp padding lets the background colour show as a ring around the
                // circle-cropped image.
                head.setPadding(ring, ring, ring, ring)
            }
            addView(head, params)
            // An empty url leaves the head blank, or only its ring, but it still keeps its place
            // in the row.
            if (entity.url.isNotEmpty()) {
                Glide.with(context).load(entity.url).apply(RequestOptions.circleCropTransform()).into(head)
            }
        }
    }

    private fun dp(value: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
