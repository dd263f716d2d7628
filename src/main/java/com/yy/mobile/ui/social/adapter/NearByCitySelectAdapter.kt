/*
 * Supplies one clickable row that opens CitySelectActivity inside a vlayout multi-adapter.
 * onCreateViewHolder inflates the row, posts ISocialSelectCityOrSexEventArgs on PluginBus and sets
 * the row's size. onBindViewHolder attaches the click handler, and SingleLayoutHelper lays out the
 * single item.
 */
package com.yy.mobile.ui.social.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.main.PluginBus
import com.yy.mobile.plugin.main.R
import com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs
import com.yy.mobile.ui.cityselect.CitySelectActivity
import com.yy.mobile.ui.common.baselist.ItemTypeData

/**
 * des: 附近 - 请选择地区adapter
 */
class NearByCitySelectAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Always exactly one item, matching the SingleLayoutHelper below.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        //请选择地区
        holder.itemView.setOnClickListener {
            // The intent carries no extras, so this row starts the activity without passing any
            // city.
            val intent = Intent()
            intent.setClass(context, CitySelectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(context).inflate(R.layout.module_near_by_city_select, null, false)
        // The event is posted once per holder creation, not once per bind.
        PluginBus.get().post(ISocialSelectCityOrSexEventArgs())
        // Replaces the inflated params with full parent width and a height of 1 pixel.
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        return NearByCitySelectVH(root)
    }

    override fun setItemViewType(position: Int): Int {
        // The view type is the data's moduleType, so data must be an ItemTypeData or the cast
        // throws.
        return (data as ItemTypeData<*>).moduleType
    }

    class NearByCitySelectVH(view: View) : RecyclerView.ViewHolder(view)
}
