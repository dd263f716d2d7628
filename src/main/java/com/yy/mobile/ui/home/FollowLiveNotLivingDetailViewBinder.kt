/*
 * Binds one followed-but-not-live entry to the subscribe-list row. onCreateViewHolder inflates the
 * row, ViewHolder looks up its views once, and onBindViewHolder fills the portrait, verification
 * badge, name and fan count for each entity. The more button opens a common popup with a single
 * unfollow button, and choosing it shows an OK/Cancel confirmation. Only on OK, and only after
 * checkNetToast passes, is ISubscribeCore.unSubscribe called with the item's uid and the whole
 * adapter redrawn. Row taps go to FollowLiveNotLivingDetailRootClickListener, built from the
 * holder and item.
 */
package com.yy.mobile.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.util.FaceHelper

import com.yy.mobile.plugin.homepage.ui.utils.dialog.IBaseDialog
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.dialog.ButtonItem
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.subscribe.ISubscribeCore

import me.drakeet.multitype.ItemViewBinder

class FollowLiveNotLivingDetailViewBinder : ItemViewBinder<FollowLiveNotLivingDetailEntity, FollowLiveNotLivingDetailViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_subscribe_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowLiveNotLivingDetailEntity) {
        FaceHelper.loadFace(item.iconUrl,
                item.portraitIndex,
                FaceHelperFactory.FaceType.FriendFace,
                holder.portraitIv as RecycleImageView,
                ImageConfig.defaultImageConfig(), R.drawable.default_portrait)
        // vLevel picks the badge: 1 shows common_portrait_auth_v_1, 2 shows
        // common_portrait_auth_v_10, and any other value (0, 3, negative) hides it.
        when (item.vLevel) {
            1 -> {
                holder.authVIcon.setBackgroundResource(R.drawable.common_portrait_auth_v_1)
                holder.authVIcon.visibility = View.VISIBLE
            }
            2 -> {
                holder.authVIcon.setBackgroundResource(R.drawable.common_portrait_auth_v_10)
                holder.authVIcon.visibility = View.VISIBLE
            }
            else -> {
                // Hiding the badge here matters because holders are reused; without it, a row
                // bound after a vLevel 1 item would keep that item's badge.
                holder.authVIcon.visibility = View.GONE
            }
        }

        holder.nameTv.text = item.nickName
        holder.fansCountTv.text = item.fansCount.toString()
        // The live and love markers are hidden on every bind, so this binder never shows them,
        // even on a recycled holder.
        holder.ivOnLive.visibility = View.GONE
        holder.ivLove.visibility = View.GONE

        // A new listener is set on each bind so it captures the current item; it replaces the
        // previous listener rather than adding another.
        holder.moreIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                val list = ArrayList<ButtonItem>(1)
                list.add(ButtonItem("取消关注", object : ButtonItem.OnClickListener {
                    override fun onClick() {
                        DialogLinkManager(holder.moreIv.context).showDialog(OkCancelDialog("是否取消关注？", false, object : OkCancelDialogListener {
                            override fun onOk() {
                                // The button's context is cast to BaseActivity; when checkNetToast
                                // returns false, the unfollow is skipped and nothing changes.
                                if (!(holder.moreIv.context as BaseActivity<*, *>).checkNetToast()) {
                                    return
                                }
                                (CoreManager.getCore(ISubscribeCore::class.java) as ISubscribeCore).unSubscribe(item.uid)
                                // This redraws every row through the binder's adapter; the item
                                // itself is not removed from any list here.
                                adapter.notifyDataSetChanged()
                            }

                            override fun onCancel() {}
                        }) as IBaseDialog)
                    }
                }))
                (ICoreManagerBase.getCore(IDialogLinkManagerCore::class.java)).dialogLinkManager
                        .showCommonPopupDialog(list, holder.moreIv.context.getString(R.string.cancel), true, true)
            }
        })

        holder.rlRoot.setOnClickListener(FollowLiveNotLivingDetailRootClickListener(holder, item))
    }


    /**
     * Each view is resolved once when the holder is created, so binding never repeats
     * findViewById.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val portraitIv: CircleImageView = itemView.findViewById(R.id.iv_portrait_headIcon)
        val authVIcon: CircleImageView = itemView.findViewById(R.id.iv_portrait_authVIcon)
        val nameTv: TextView = itemView.findViewById(R.id.tv_name)
        val fansCountTv: YYTextView = itemView.findViewById(R.id.tv_fans_count)
        val moreIv: ImageView = itemView.findViewById(R.id.iv_more)
        val ivOnLive: ImageView = itemView.findViewById(R.id.iv_on_live)
        val ivLove: ImageView = itemView.findViewById(R.id.iv_love)
        val rlRoot: YYRelativeLayout = itemView.findViewById(R.id.rl_root)
    }
}
