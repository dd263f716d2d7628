/*
 * Supplies the footer row for NoMoreInfo items. It inflates a fixed layout and binds nothing,
 * since the item carries no data.
 */
package com.yy.mobile.ui.profile.user

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yy.mobile.plugin.main.R

import me.drakeet.multitype.ItemViewBinder

class NoMoreDataViewBinder : ItemViewBinder<NoMoreInfo, NoMoreItemViewHolder>() {
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): NoMoreItemViewHolder {
        // The layout is inflated with a null parent, so the layout_ attributes on its root are not
        // applied against the RecyclerView.
        val view: View = inflater.inflate(R.layout.item_no_more_data, null)
        return NoMoreItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: NoMoreItemViewHolder, item: NoMoreInfo) {

    }
}
