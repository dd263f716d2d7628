/*
 * Shows the adapter's String data as the text of a single title row, inflated from
 * module_near_by_live_title, in a single-item vlayout section.
 */
package com.yy.mobile.ui.social.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData

class CommonLiveTitleAdapter : MultiAdapter<ItemTypeData<String>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The TextView is looked up by id on each bind, because CommonLiveTitleVH keeps no view
        // references.
        holder.itemView.findViewById<TextView>(R.id.tv_near_by_live_title).text = getData().data
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.module_near_by_live_title,null,false)
        return CommonLiveTitleAdapter.CommonLiveTitleVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        // The view type is the data's moduleType, shared by this adapter's only position.
        return getData().moduleType
    }

    class CommonLiveTitleVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
