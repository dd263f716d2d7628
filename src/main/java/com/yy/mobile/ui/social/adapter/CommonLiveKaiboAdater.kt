/*
 * Reuses CommonLiveAdapter's holder with the item_near_by_live_kaibo layout for a ThreeLiveInfo
 * row. The middle and right slots are bound through bindSingleViewHolder. The left slot only gets
 * a click handler. That handler sends users who are not logged in to login. Logged-in users leave
 * any current channel, send two statistics and open the camera preview.
 */
package com.yy.mobile.ui.social.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.ILoginCore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.social.data.ThreeLiveInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

class CommonLiveKaiboAdater : CommonLiveAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_near_by_live_kaibo,null,false)
        return CommonLiveAdapter.CommonLiveVH(view,context,220)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        if (holder is CommonLiveAdapter.CommonLiveVH) {
            val threeLiveInfo = getData().data as ThreeLiveInfo
            bindSingleViewHolder(context,threeLiveInfo.middle,holder.middle)
            bindSingleViewHolder(context,threeLiveInfo.right,holder.right)
            // The left slot is never passed to bindSingleViewHolder. If its container is null, no
            // click handler is set.
            holder.left.container?.setOnClickListener {
                if (!LoginUtil.isLogined()) {
                    CoreFactory.getCore(ILoginCore::class.java).toLoginFrom(context, "NEAR_LIVE_ON_LOGIN_SUCCEED_FROM_MOBILE_LIVE")
                } else {
                    // Any channel state other than No_Channel triggers leaveChannel before the
                    // statistics are sent and the preview opens.
                    if (YYStore.INSTANCE.state.channelState != ChannelState.No_Channel) {
                        CoreManager.getChannelLinkCore().leaveChannel()
                    }
                    CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52301", "0008")
                    CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52801", "0003")
                    // The camera preview opens with the "live_entrance" source "2"; the !! throws
                    // if the api is not registered.
                    CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java)!!.toCameraPerviewActivity(context,"live_entrance","2")
                }
            }
        }
    }

}
