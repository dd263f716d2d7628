/*
 * Binds a followed streamer who is not live to a compact row. The row shows the avatar loaded from
 * logoUrl with a 140x140 default portrait, the nickname, and a verification badge chosen by
 * starLevel. Taps on the row root go to FollowLiveNotLivingClickListener, which is built from the
 * holder and item.
 */
package com.yy.mobile.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.util.FaceHelper

import me.drakeet.multitype.ItemViewBinder

class FollowLiveNotLivingViewBinder : ItemViewBinder<FollowLiveItemEntity, FollowLiveNotLivingViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FollowLiveNotLivingViewBinder.ViewHolder {
        val root = inflater.inflate(R.layout.item_follow_live_not_living, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: FollowLiveNotLivingViewBinder.ViewHolder, item: FollowLiveItemEntity) {
        FaceHelper.loadFace(item.logoUrl,
                item.portraitIndex,
                FaceHelperFactory.FaceType.FriendFace,
                holder.ivUserIcon as RecycleImageView,
                ImageConfig.defaultImageConfig(), R.drawable.default_portrait_140_140)
        holder.tvUserName.text = item.nickName
        // starLevel 1 shows common_portrait_auth_v_1 and 2 shows common_portrait_auth_v_10. Any
        // other value hides the badge, which also clears one left over from a recycled row.
        when (item.starLevel) {
            1 -> {
                holder.ivVerify.visibility = View.VISIBLE
                holder.ivVerify.setImageResource(R.drawable.common_portrait_auth_v_1)
            }
            2 -> {
                holder.ivVerify.visibility = View.VISIBLE
                holder.ivVerify.setImageResource(R.drawable.common_portrait_auth_v_10)
            }
            else -> {
                holder.ivVerify.visibility = View.GONE
            }
        }
        // Setting a new listener on each bind keeps the click tied to the item currently shown in
        // this holder.
        holder.rlRoot.setOnClickListener(FollowLiveNotLivingClickListener(holder, item))
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up as CircleImageView but stored as ImageView, so onBindViewHolder
         * casts it to RecycleImageView before loading the avatar.
         */
        val ivUserIcon: ImageView = itemView.findViewById<CircleImageView>(R.id.iv_user_icon)
        val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
        val ivVerify: ImageView = itemView.findViewById(R.id.iv_verify)
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
    }
}
