/*
 * Measures with the width spec for both dimensions, so a cell 120 px wide is also laid out 120 px
 * high.
 */
package com.yy.mobile.ui.widget.photoselecter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A square grid cell: its height follows its width.
 */
open class PhotoGridLayout : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
