/*
 * Shows the location tips layout as a one-row module with nothing bound to it. The view type is
 * the wrapped data's moduleType, so holders are shared only with modules of the same type, and a
 * SingleLayoutHelper places the row.
 */
package com.yy.mobile.ui.social.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData

class LocationTipsAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unlike the footer and location select adapters, this inflates against parent without
        // attaching. That way the root's layout_ attributes are resolved and kept, while
        // RecyclerView still does the attaching.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_near_by_locate_tips_newstyle, parent, false)
        return LocationTipsVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class LocationTipsVH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
