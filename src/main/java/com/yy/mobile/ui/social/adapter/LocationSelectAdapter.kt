/*
 * Shows the location selection layout as a one-row module. The view is inflated per holder and no
 * data is bound to it, so any behaviour lives in the layout itself. The view type comes from the
 * wrapped data's moduleType, and a SingleLayoutHelper places the row.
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

class LocationSelectAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // With a null root, the layout root's own layout_ attributes are ignored and the row gets
        // default layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_location_select_module, null, false)
        return LocationSelectVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class LocationSelectVH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
