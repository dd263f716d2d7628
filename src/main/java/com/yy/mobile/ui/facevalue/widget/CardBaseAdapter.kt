/*
 * Adapter base exposing its mutable card list and a current holder, both read and changed by
 * CardItemTouchHelper.
 */
package com.yy.mobile.ui.facevalue.widget

import androidx.recyclerview.widget.RecyclerView

abstract class CardBaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getData(): MutableList<T>

    abstract fun getCurrentViewHolder(): RecyclerView.ViewHolder?
}
