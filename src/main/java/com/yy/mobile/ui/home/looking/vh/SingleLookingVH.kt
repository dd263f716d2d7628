/*
 * Extends the base looking row for entries that show a single viewer. After the base binding, it
 * shows the first user's name and avatar. Tapping the top frame or the avatar layout routes to
 * /User/View with that user's uid and records a statistics event.
 */
package com.yy.mobile.ui.home.looking.vh

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.home.looking.entity.LookingFlowLayoutEntity
import com.yy.mobile.ui.home.looking.entity.LookingListEntity
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore

class SingleLookingVH(context: Context) : LookingBaseVH(context) {

    override fun onBindViewHolder(holder: ViewHolder, item: LookingListEntity) {
        super.onBindViewHolder(holder, item)
        // Only the first entry of mUserInfo is used; with an empty list, the name and avatar views
        // keep whatever they showed before.
        if (item.mUserInfo.isNotEmpty()) {
            holder.mTxtUserName.text = item.mUserInfo[0].userName
            val entity = LookingFlowLayoutEntity()
            entity.url = item.mUserInfo[0].iconUrl
            entity.verify = item.mUserInfo[0].verify
            holder.mLookingFlowLayout.setUrls(entity)
        }

        // The click does nothing while the user list is empty.
        holder.mViewTop.setOnClickListener {
            if (item.mUserInfo.isEmpty()) return@setOnClickListener
            ARouter.getInstance().build("/User/View")
                    .withLong("extra_anchor_uid", item.mUserInfo[0].uid).navigation(mContext)
            (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic("56301", "0005")
        }

        // Same target and event as the top-frame click, so either area opens the first user's
        // profile.
        holder.mLookingFlowLayout.setOnClickListener {
            if (item.mUserInfo.isEmpty()) return@setOnClickListener
            ARouter.getInstance().build("/User/View")
                    .withLong("extra_anchor_uid", item.mUserInfo[0].uid).navigation(mContext)
            (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic("56301", "0005")
        }
    }

}
