/*
 * Provides a placeholder module: one row holding a bare View created from the adapter's context,
 * with nothing bound to it. Its view type is fixed at 0 regardless of the data, and a
 * SingleLayoutHelper places the row.
 */
package com.yy.mobile.ui.social.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.ui.common.baselist.ItemTypeData

class DefaultAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DefaultVH(View(context))
    }

    override fun setItemViewType(position: Int): Int {
        // This is a fixed 0 rather than data.moduleType, so every DefaultAdapter shares view type
        // 0 with any other module that reports 0.
        return 0
    }

    class DefaultVH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
