/*
 * Binds a section title row. It sets the title text, shows the more arrow only when isShowMore is
 * true, and attaches the item's own click listener to the title container.
 */
package com.yy.mobile.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.memoryrecycle.views.YYRelativeLayout
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.main.R

import me.drakeet.multitype.ItemViewBinder

class FollowLiveTitleViewBinder : ItemViewBinder<FollowLiveTitleItem, FollowLiveTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_living_module_title, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowLiveTitleItem) {
        holder.tvTitle.text = item.title
        // GONE rather than INVISIBLE means the arrow takes no space when hidden, and setting it on
        // every bind resets recycled holders.
        holder.ivMore.visibility = if (item.isShowMore) View.VISIBLE else View.GONE
        // Whatever listener the item holds replaces the one left from a previous binding of this
        // holder.
        holder.rlRoot.setOnClickListener(item.onClickListener)
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: YYTextView = itemView.findViewById(R.id.txt_living_title)
        val ivMore: ImageView = itemView.findViewById(R.id.img_living_more)
        val rlRoot: RelativeLayout = itemView.findViewById<YYRelativeLayout>(R.id.rl_living_title_container)
    }
}
