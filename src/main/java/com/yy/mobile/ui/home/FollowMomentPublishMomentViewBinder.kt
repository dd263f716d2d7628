package com.yy.mobile.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.PersonInfoHandler
import com.yy.mobile.util.FaceHelper
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi
import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IHiidoStatisticCore
import com.yymobile.core.user.UserInfo

import me.drakeet.multitype.ItemViewBinder

class FollowMomentPublishMomentViewBinder :
    ItemViewBinder<FollowMomentPublishMomentItem, FollowMomentPublishMomentViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root =
            inflater.inflate(R.layout.item_follow_moment_publish_moment_newstyle, parent, false)
        return ViewHolder(root)
    }

    /**
     * The click listener is set on every bind, replacing the one left by the previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: FollowMomentPublishMomentItem) {
        holder.rlRoot.setOnClickListener {
            ARouter.getInstance().build("/Moment/Publish").navigation(it.context)

            // Sends two statistics events per tap, the first tagged with the current uid.
            CoreManager.getCore(IHiidoStatisticCore::class.java)
                .sendEventStatistic(LoginUtil.getUid(), "55018", "0031")
            CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("51208", "0002")
        }

        // 加载头像
        if (!LoginUtil.isLogined()) {
            // Returning here also skips the avatar request, which matters because the holder may
            // be recycled.
            holder.ivUserIcon.setImageResource(R.drawable.default_portrait)
            return
        }

        // The reply may arrive after the holder has been rebound to another item and still writes
        // into its icon.
        PersonInfoHandler.newInstance()
            .requestUserInfo(LoginUtil.getUid(), object : PersonInfoHandlerApi.UserInfoListener {
                override fun onRetrieve(info: UserInfo) {
                    FaceHelper.loadFace(
                        info.iconUrl_100_100, info.iconIndex,
                        FaceHelperFactory.FaceType.FriendFace,
                        holder.ivUserIcon,
                        ImageConfig.defaultImageConfig(),
                        R.drawable.default_portrait
                    )
                }
            })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * A var, unlike rlRoot, though nothing here reassigns it.
         */
        var ivUserIcon: CircleImageView = itemView.findViewById(R.id.iv_user_icon)
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.follow_moment_publish_root)

    }
}
