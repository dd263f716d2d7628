/*
 * A MultiAdapter module of exactly one cell, whose view is a horizontal RecyclerView of tags.
 * onCreateViewHolder builds that inner list with its own TagRecyclerViewAdapter. onBindViewHolder
 * pulls HomeTagInfo items out of the module data and hands them to the inner adapter. The cell
 * reports the module's type as its view type and is laid out by a SingleLayoutHelper.
 */
package com.yy.mobile.ui.social.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yymobile.core.live.livedata.HomeTagInfo

/**
 * Single-cell module (moduleType 1011) holding the nearby page's tags in one horizontal row; the
 * module's data is the list of tags.
 */
class TagListAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // There is one cell however many tags there are; the tags scroll sideways inside it.
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val list = RecyclerView(context)
        list.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = TagRecyclerViewAdapter(context)
        return TagListVH(list)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Elements that are not HomeTagInfo are dropped. Null or non-list data binds an empty
        // list, which also clears tags left on a reused holder.
        val tags = (data.data as? List<*>)?.filterIsInstance<HomeTagInfo>() ?: emptyList()
        ((holder.itemView as RecyclerView).adapter as TagRecyclerViewAdapter).setData(tags)
    }

    override fun setItemViewType(position: Int): Int {
        // The view type is the module type, so a recycled holder is reused only by cells of the
        // same module type.
        return data.moduleType
    }

    class TagListVH(view: RecyclerView) : RecyclerView.ViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
