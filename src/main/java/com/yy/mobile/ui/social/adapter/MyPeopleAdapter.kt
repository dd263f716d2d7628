/*
 * Fills each row with the cached profile of the logged-in user instead of any per-position data,
 * using the row views of CommonPeopleAdapter. onBindViewHolder reads the cache from the user core,
 * wires a click to that user's person page and then calls onRequestDetailUserInfo. That method
 * sets the avatar, name, age, gender styling and signature, and hides the title, live, distance,
 * dot and active-time views.
 */
package com.yy.mobile.ui.social.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.home.FaceHelperFactory
import com.yy.mobile.ui.utils.DateConvertAgeUtil
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.FP
import com.yy.mobile.util.FaceHelper
import com.yymobile.core.CoreManager
import com.yymobile.core.user.UserInfo

class MyPeopleAdapter : CommonPeopleAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is ignored, so every row this adapter binds shows the same logged-in user.
        val userCore = CoreManager.getUserCore()
        val userInfo = userCore.cacheLoginUserInfo
        // With no cached login user nothing is set, so the row keeps whatever listener and text it
        // already had from inflation or an earlier bind.
        if (userInfo != null) {
            // The listener captures userInfo, so a click opens the person page for the user as
            // cached at bind time.
            holder.itemView.findViewById<YYRelativeLayout>(R.id.near_by_people_container).setOnClickListener { _ ->
                NavigationUtils.toPersonPage(context, userInfo.userId)
            }
            //填充当前登录用户的资料
            onRequestDetailUserInfo(userInfo, holder)
        }
    }

    /**
     * Writes every profile view on each call, so a recycled row never keeps another bind's avatar,
     * name, age, gender styling or signature.
     */
    private fun onRequestDetailUserInfo(userInfo: UserInfo, holder: RecyclerView.ViewHolder) {
//      设置头像
        if (userInfo.iconUrl_100_100 == "" && userInfo.iconIndex == 0) {
            // The plain iconUrl is used only when the 100x100 URL is empty and iconIndex is 0. Any
            // other case, for example iconIndex 2, loads iconUrl_100_100 instead, with
            // default_portrait as the fallback drawable.
            FaceHelper.loadFace(userInfo.iconUrl,
                    userInfo.iconIndex,
                    FaceHelperFactory.FaceType.FriendFace,
                    holder.itemView.findViewById<CircleImageView>(R.id.near_by_people_avatar),
                    ImageConfig.defaultImageConfig(),
                    R.drawable.default_portrait)
        } else {
            FaceHelper.loadFace(userInfo.iconUrl_100_100,
                    userInfo.iconIndex,
                    FaceHelperFactory.FaceType.FriendFace,
                    holder.itemView.findViewById<CircleImageView>(R.id.near_by_people_avatar),
                    ImageConfig.defaultImageConfig(),
                    R.drawable.default_portrait)
        }

//      设置名称
        if (!FP.empty(userInfo.reserve1)) {
            // reserve1 wins over nickName whenever FP.empty reports it non-empty.
            holder.itemView.findViewById<YYTextView>(R.id.near_by_people_name).text = userInfo.reserve1
        } else {
            holder.itemView.findViewById<YYTextView>(R.id.near_by_people_name).text = userInfo.nickName
        }

//      计算年龄
        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_age).text = DateConvertAgeUtil.conventPersonAgeByBirthDate(userInfo.birthday).toString()

//      根据性别设置背景及属性
        if ((userInfo.gender.ordinal) == 1) {
//            男
            holder.itemView.findViewById<RecycleImageView>(R.id.near_by_people_gender_icon).setImageResource(R.drawable.gender_icon_male)
            // The icon and the age badge background are set together so they match. Only gender
            // ordinal 1 takes this branch, and every other ordinal falls to the else branch.
            holder.itemView.findViewById<YYRelativeLayout>(R.id.rl_near_by_people_age).setBackgroundResource(R.drawable.person_page_bog_and_age_bg_corner)
        } else {
//            女
            holder.itemView.findViewById<RecycleImageView>(R.id.near_by_people_gender_icon).setImageResource(R.drawable.gender_icon_female)
            holder.itemView.findViewById<YYRelativeLayout>(R.id.rl_near_by_people_age).setBackgroundResource(R.drawable.person_page_gril_and_age_bg_corner)
        }

//      设置个性签名
        if (FP.empty(userInfo.signature)) {
            // The placeholder text is written whenever the signature is empty, so the view always
            // gets some text.
            holder.itemView.findViewById<YYTextView>(R.id.near_by_people_desc).text = "您还没填写个性签名"
        } else {
            holder.itemView.findViewById<YYTextView>(R.id.near_by_people_desc).text = userInfo.signature
        }

//      设置头衔
        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_title).visibility = View.GONE
//      设置播播中图标
        holder.itemView.findViewById<RecycleImageView>(R.id.near_by_people_living).visibility = View.GONE
//      设置距离
        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_distance).visibility = View.GONE
        // These views are hidden on every bind, whatever state the row layout gives them.
        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_dot).visibility = View.GONE
//      设置活跃时间
        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_active_time).visibility = View.GONE
    }
}
