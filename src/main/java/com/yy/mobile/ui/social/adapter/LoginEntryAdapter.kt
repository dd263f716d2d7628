/*
 * Shows a login prompt as a one-row module. Binding only wires the layout's login button to open
 * the login screen through NavigationUtils, using the adapter's context. The view type is the
 * wrapped data's moduleType, and a SingleLayoutHelper places the row.
 */
package com.yy.mobile.ui.social.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.memoryrecycle.views.YYButton
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.utils.NavigationUtils

class LoginEntryAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is set again on each bind. It uses only the adapter's context and no item
        // data, so its behaviour does not depend on which item was bound.
        holder.itemView.findViewById<YYButton>(R.id.login_btn).setOnClickListener {
            NavigationUtils.toLogin(context, true, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated against parent without attaching, so the root's layout_ attributes
        // are kept.
        val view = LayoutInflater.from(context).inflate(R.layout.item_near_by_people_login, parent, false)
        return LoginEntryVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class LoginEntryVH(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
