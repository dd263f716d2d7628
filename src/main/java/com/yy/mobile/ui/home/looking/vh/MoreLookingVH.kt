/*
 * Extends the base looking row for entries watched by several users. After the base binding, it
 * writes a short list of viewer names followed by the total count, and feeds up to three avatars
 * into the flow layout. formatNameStr cuts names longer than six characters. Tapping the top frame
 * or the avatar layout opens LookingMoreUserListFragment with the full user list and the item's
 * content, then records a statistics event.
 */
package com.yy.mobile.ui.home.looking.vh

import android.annotation.SuppressLint
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.yy.mobile.ui.home.looking.entity.LookingFlowLayoutEntity
import com.yy.mobile.ui.home.looking.entity.LookingListEntity
import com.yy.mobile.ui.home.looking.entity.LookingUserInfoEntity
import com.yy.mobile.ui.home.looking.utils.LookingMoreUserListFragment
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore
import java.util.ArrayList

class MoreLookingVH(context: Context) : LookingBaseVH(context) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: LookingListEntity) {

        // super runs first so the title, count, cover and row click are set before the
        // user-specific views are filled.
        super.onBindViewHolder(holder, item)
        var userName = ""
        val iconUrls = arrayListOf<LookingFlowLayoutEntity>()
        val userList = item.mUserInfo
        // More than three users shows only the first two names and the first three avatars; for
        // example, five users give "name0、name1 等5人" and three icons.
        if (userList.size > 3) {
            userName = formatNameStr(userList[0].userName) + "、" + formatNameStr(userList[1].userName)
            for (i in 0 until 3) {
                val entity = LookingFlowLayoutEntity()
                entity.url = userList[i].iconUrl
                entity.verify = userList[i].verify
                iconUrls.add(entity)
            }
        } else if (userList.size == 3) {
            userName = formatNameStr(userList[0].userName) + "、" + formatNameStr(userList[1].userName)
            for (i in userList.indices) {
                val entity = LookingFlowLayoutEntity()
                entity.url = userList[i].iconUrl
                entity.verify = userList[i].verify
                iconUrls.add(entity)
            }
        } else if (userList.size < 3) {
            for (i in userList.indices) {
                userName += if (i == userList.size - 1) {
                    formatNameStr(userList[i].userName)
                } else {
                    formatNameStr(userList[i].userName) + "、"
                }
            }

            for (i in userList.indices) {
                val entity = LookingFlowLayoutEntity()
                entity.url = userList[i].iconUrl
                entity.verify = userList[i].verify
                iconUrls.add(entity)
            }
        }
        // The count is the full list size, not the number of names shown.
        holder.mTxtUserName.text = "$userName 等${userList.size}人"
        holder.mLookingFlowLayout.setUrls(iconUrls)
        holder.mViewTop.setOnClickListener {
            // The cast requires mContext to be a FragmentActivity, since the fragment is shown
            // through its supportFragmentManager.
            LookingMoreUserListFragment.create((mContext as FragmentActivity).supportFragmentManager,
                    item.mUserInfo as ArrayList<LookingUserInfoEntity>, item.mContent).show()
            (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic("56301", "0006")
        }

        holder.mLookingFlowLayout.setOnClickListener {
            LookingMoreUserListFragment.create((mContext as FragmentActivity).supportFragmentManager,
                    item.mUserInfo as ArrayList<LookingUserInfoEntity>, item.mContent).show()
            (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic("56301", "0006")
        }
    }

    /**
     * Names of up to six characters are kept as they are; longer ones become their first six
     * characters plus "...", so "abcdefgh" becomes "abcdef...".
     */
    fun formatNameStr(name: String): String {
        var shortName = ""
        if (name.length > 6) {
            shortName = name.substring(0, 6) + "..."
        } else {
            shortName = name
        }
        return shortName
    }

}
