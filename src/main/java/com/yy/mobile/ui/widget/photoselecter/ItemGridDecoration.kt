package com.yy.mobile.ui.widget.photoselecter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps of spacing px between the cells of a grid of spanCount columns; none at the outer
 * edges.
 */
class ItemGridDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as removed ones, get no offset.
        if (position < 0) {
            return
        }
        val column = position % spanCount
        // With spanCount 3 and spacing 9, columns get left/right 0/6, 3/3 and 6/0. Every cell then
        // loses 6px and every gap is 9px.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        // The first row gets no top gap.
        if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
