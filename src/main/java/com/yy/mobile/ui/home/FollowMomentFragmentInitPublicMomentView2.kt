package com.yy.mobile.ui.home

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.PersonInfoHandler
import com.yy.mobile.util.FaceHelper
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi
import com.yymobile.core.user.UserInfo

/**
 * Shows the publish-moment bar when scrolling up and hides it when scrolling down or at the top.
 */
class FollowMomentFragmentInitPublicMomentView2(val fragment: FollowMomentFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        MLog.info("FollowMomentFragment", "onScrollStateChanged newState=$newState")
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        MLog.info("FollowMomentFragment", "onScrolled dx=$dx dy=$dy")
        // Assumes the list uses a LinearLayoutManager; any other layout manager throws here.
        val llManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = llManager.findFirstVisibleItemPosition()
        // The thresholds differ (-10 up, 5 down) so small jitter in either direction leaves the
        // bar as it is.
        if (dy < -10) {
            fragment.view!!.findViewById<View>(R.id.layout_publish_moment).visibility = View.VISIBLE
            // The avatar is requested again on every qualifying upward scroll event.
            PersonInfoHandler.newInstance().requestUserInfo(LoginUtil.getUid(), object : PersonInfoHandlerApi.UserInfoListener {
                // The view is read only when the reply arrives; if the fragment has no view by
                // then, the reply is ignored.
                override fun onRetrieve(info: UserInfo) {
                    val root = fragment.view ?: return
                    FaceHelper.loadFace(
                        info.iconUrl_100_100, info.iconIndex,
                        FaceHelperFactory.FaceType.FriendFace,
                        root.findViewById<CircleImageView>(R.id.iv_user_icon),
                        ImageConfig.defaultImageConfig(),
                        R.drawable.default_portrait
                    )
                }
            })
        }
        // Runs after the show step, so reaching the first item hides the bar even during an upward
        // scroll.
        if (dy > 5 || firstVisibleItemPosition == 0) {
            fragment.view!!.findViewById<View>(R.id.layout_publish_moment).visibility = View.GONE
        }
    }
}
