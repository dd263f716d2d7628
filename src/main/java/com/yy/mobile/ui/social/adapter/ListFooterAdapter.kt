/*
 * Shows a static footer as a one-row module. The footer layout is inflated per holder and no data
 * is ever bound to it, so onBindViewHolder is empty. The view type is the wrapped data's
 * moduleType, and a SingleLayoutHelper places the row.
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

class ListFooterAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The null root means the layout root's own layout_ attributes are dropped, and the row
        // takes default layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.item_near_by_live_footer, null, false)
        return ListFooterVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class ListFooterVH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
