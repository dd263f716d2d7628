/*
 * Shows ItemSpaceItem entries in a multitype RecyclerView list. Each holder inflates
 * item_space_newstyle, finds its fl_root frame, and on bind sets that frame's height to the item's
 * height.
 */
package com.yy.mobile.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.plugin.main.R

import me.drakeet.multitype.ItemViewBinder

class ItemSpaceViewBinder : ItemViewBinder<ItemSpaceItem, ItemSpaceViewBinder.ViewHolder>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_space_newstyle, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ItemSpaceItem) {
        // Writes the height into the layout params that came from inflation rather than replacing
        // them, so the other params from the layout stay the same.
        holder.flRoot.layoutParams.height = item.height
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val flRoot: FrameLayout = itemView.findViewById(R.id.fl_root)
    }
}
