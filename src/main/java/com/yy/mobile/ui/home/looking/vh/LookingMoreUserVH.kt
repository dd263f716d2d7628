/*
 * Binds a LookingUserInfoEntity to a row from item_looking_more_user that shows a user's name, fan
 * count, avatar and verification badge. Tapping the row routes to /User/View with the user's uid
 * and records a statistics event. A nullable context inflates the rows, loads avatars through
 * Glide and serves as the navigation source.
 */
package com.yy.mobile.ui.home.looking.vh

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.home.looking.entity.LookingUserInfoEntity
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.statistic.IHiidoStatisticCore
import me.drakeet.multitype.ItemViewBinder

class LookingMoreUserVH(context: Context?) : ItemViewBinder<LookingUserInfoEntity, LookingMoreUserVH.ViewHolder>() {

    /**
     * May be null; in that case avatar loading is skipped in onBindViewHolder.
     */
    private var mContext: Context? = context

    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mRootView: ConstraintLayout = view.findViewById(R.id.root_view)
        val mHeadIcon: ImageView = view.findViewById(R.id.head_icon)
        val mTxtUser: TextView = view.findViewById(R.id.txt_user_name)
        val mTxtFanNum: TextView = view.findViewById(R.id.txt_fan_num)
        val mImgVerify: ImageView = view.findViewById(R.id.auth_v)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Inflates with a LayoutInflater taken from mContext, not with the inflater passed in.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_looking_more_user, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: LookingUserInfoEntity) {
        holder.mTxtUser.text = item.userName
        holder.mTxtFanNum.text = "粉丝：${item.fansNum}"
        // Only verify values 0 and 1 change the badge; any other value leaves whatever visibility
        // the holder's previous bind or the layout default set.
        if (item.verify == 0) {
            holder.mImgVerify.visibility = View.GONE
        } else if (item.verify == 1) {
            holder.mImgVerify.visibility = View.VISIBLE
        }
        mContext?.run {
            Glide.with(this).load(item.iconUrl).into(holder.mHeadIcon)
        }

        // Replaced on every bind, so it always carries the uid of the item currently shown in this
        // holder.
        holder.mRootView.setOnClickListener{
            ARouter.getInstance().build("/User/View")
                    .withLong("extra_anchor_uid", item.uid).navigation(mContext)
            (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic("56301", "0008")
        }
    }

}
