/*
 * Binds each anchor replay entry to a list row inflated from item_replay, showing its start time,
 * title and cover. onCreateViewHolder builds the ViewHolder, which looks up the row's views once.
 * onBindViewHolder then fills those views for each item and sets a click that opens the replay
 * screen. checkActivityValid guards the cover load so Glide only starts while the row's Activity
 * is alive.
 */
package com.yy.mobile.ui.profile.view

import android.annotation.TargetApi
import android.app.Activity
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.yy.mobile.plugin.homeapi.ui.utils.NavigationUtils
import com.yy.mobile.plugin.main.R
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.mobilelive.AnchorReplayInfo
import com.yymobile.core.mobilelive.MobileLiveConstant
import me.drakeet.multitype.ItemViewBinder
import java.sql.Date
import java.util.Calendar

class ReplayViewBinder : ItemViewBinder<AnchorReplayInfo.AnchorReplayPageInfo, ReplayViewBinder.ViewHolder>() {

    /**
     * Holds the row's views and the item last bound to it. Creating it throws a ClassCastException
     * if barrage_container does not implement IBarragePlay.
     */
    inner class ViewHolder(itemView: ViewGroup) : RecyclerView.ViewHolder(itemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tv_date)
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
        var itemData: AnchorReplayInfo.AnchorReplayPageInfo? = null
        var barragePlayView: IBarragePlay = itemView.findViewById<View>(R.id.barrage_container) as IBarragePlay
    }

    companion object {
        const val TAG = "ReplayViewBinder"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_replay, parent, false) as ViewGroup
        return ViewHolder(view)
    }

    /**
     * startTime is in seconds and is scaled to milliseconds before the local calendar fields are
     * read. MONTH is zero-based, hence the +1. Only the minute is zero-padded, so March 7 at 9:05
     * shows as 3月7日 9:05.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AnchorReplayInfo.AnchorReplayPageInfo) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(item.startTime * 1000)
        val minute = calendar[Calendar.MINUTE]
        val minuteStr = if (minute < 10) "0$minute" else minute.toString()
        holder.tvDate.text = "${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日 ${calendar[Calendar.HOUR_OF_DAY]}:$minuteStr"
        // Only the row bound at position 0 has its date's top margin set to zero. The left, right
        // and bottom margins are kept.
        if (holder.adapterPosition == 0) {
            val layoutParams = holder.tvDate.layoutParams as RelativeLayout.LayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin)
        }
        holder.tvTitle.text = item.title
        if (checkActivityValid(holder)) {
            Glide.with(holder.ivCover.context).load(item.imageUrl).into(holder.ivCover)
        }
        holder.itemData = item
        // The holder may be recycled from another item, so any barrage playback it was running is
        // stopped.
        holder.barragePlayView.stopPlay()
        holder.itemView.setOnClickListener {
            // The isanchor flag is read at click time and defaults to true; it picks which replay
            // path constant is passed. The cast requires the row's context to be an Activity.
            val isAnchor = CommonPref.instance().getBoolean("isanchor", true)
            NavigationUtils.toMobileLiveReplayWithTitle(holder.itemView.context as Activity, item.liveId,
                    item.anchorUid, item.videoUrl, item.imageUrl, item.title,
                    if (isAnchor) MobileLiveConstant.TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO
                    else MobileLiveConstant.TO_MOBILE_LIVE_REPLAY_PATH_BY_NORMAL_USER_INFO
            )
        }


    }

    /**
     * Returns false when the row has no context, or when its Activity is finishing or destroyed; a
     * context that is not an Activity passes. isDestroyed exists only from API 17, hence the
     * version check.
     */
    @TargetApi(17)
    fun checkActivityValid(holder: ViewHolder): Boolean {
        if (holder.itemView.context == null) {
            MLog.warn(TAG, "Fragment $this not attached to Activity")
            return false
        }
        if (holder.itemView.context is Activity) {
            val act = holder.itemView.context as Activity
            if (act.isFinishing) {
                MLog.warn(TAG, "activity is finishing")
                return false
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed) {
                MLog.warn(TAG, "activity is isDestroyed")
                return false
            }
        }
        return true
    }

}
