/*
 * Binds a LookingListEntity to a row inflated from item_looking_list. It fills in the title, the
 * watch count and the cover image, and turns a tap on the row into a channel join followed by a
 * statistics event. The ViewHolder looks up every view once. That includes the user-name text, the
 * flow layout and the top and content frames, which this binder leaves untouched so that
 * subclasses can fill them after calling super.
 */
package com.yy.mobile.ui.home.looking.vh

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.home.looking.entity.LookingListEntity
import com.yy.mobile.ui.widget.LookingFlowLayout
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.live.livecore.JoinChannelIntent
import com.yymobile.core.statistic.IHiidoStatisticCore
import me.drakeet.multitype.ItemViewBinder

/**
 * mContext serves the Glide loads and the channel join here, and subclasses reuse it for their own
 * navigation.
 */
open class LookingBaseVH(val mContext: Context) : ItemViewBinder<LookingListEntity, LookingBaseVH.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_looking_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, item: LookingListEntity) {
        // Both labels are built inline with a fixed prefix, which is why the i18n lint warning is
        // suppressed.
        holder.mTxtTitle.text = "正在看：${item.mContent}"
        holder.mTxtWatchNum.text = "观看人数：${item.mWatchNum}"
        Glide.with(mContext).load(item.mCoverUrl).into(holder.mCoverUrl)
        // The listener is set again on every bind and captures this item, so a recycled holder
        // always joins the channel of the item bound to it last.
        holder.mRootView.setOnClickListener {
            MLog.info(TAG, "click item")
            // The join intent starts from the sid, converted to a Long, and the ssid; template and
            // token options are applied inside apply before build() and joinChannel() run.
            JoinChannelIntent.instance(item.mSid.toLong(), item.mSsid).apply {
                if (item.mTpl != 0L) {
                    templateId(item.mTpl)
                }
                if (item.mToken != "") {
                    token(item.mToken)
                }
                templateId(item.mTpl)
            }.build().joinChannel(mContext)
            (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic("56301", "0004")
        }
    }

    /**
     * Open so that subclasses can extend it; each view is resolved once per inflated row rather
     * than on every bind.
     */
    open class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mRootView = view.findViewById<ConstraintLayout>(R.id.root_view)
        val mLookingFlowLayout = view.findViewById<LookingFlowLayout>(R.id.header_icon)
        val mTxtUserName = view.findViewById<TextView>(R.id.txt_user_name)
        val mTxtTitle = view.findViewById<TextView>(R.id.txt_title)
        val mTxtWatchNum = view.findViewById<TextView>(R.id.txt_watch_num)
        val mCoverUrl = view.findViewById<ImageView>(R.id.cover_url)
        val mViewTop = view.findViewById<FrameLayout>(R.id.view_top)
        val mViewContent = view.findViewById<FrameLayout>(R.id.view_content)
    }

    companion object {
        const val TAG = "LookingBaseVH"
    }
}
