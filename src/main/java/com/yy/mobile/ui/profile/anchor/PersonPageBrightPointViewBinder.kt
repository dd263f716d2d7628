/*
 * Binds one bright-point video entity into a grid cell showing cover, title, play count and
 * duration, and opens the short-video display page when the cell is tapped. On tap it turns the
 * entity's full bright-point list into ShenquDetailMarshall records so the target page can scroll
 * through them. Glide loads the cover only while the hosting activity is still alive.
 */
package com.yy.mobile.ui.profile.anchor

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.handmark.pulltorefresh.library.extras_view.DynamicHeightImageView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.util.CommonUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yy.mobile.yyprotocol.core.Int64
import com.yymobile.core.shenqu.ShenquConstant
import com.yymobile.core.shenqu.ShenquDetailMarshall
import com.yymobile.core.shenqu.ShenquExtendkeys.ExtendUintKeys
import com.yymobile.core.shenqu.ShenquUtils

import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

import me.drakeet.multitype.ItemViewBinder

class PersonPageBrightPointViewBinder : ItemViewBinder<PersonPageBrightPointEntity, PersonPageBrightPointViewBinder.ViewHolder>() {

    companion object {
        const val TAG = "PersonPageBrightPointViewBinder"
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvWatchCount: TextView = itemView.findViewById(R.id.item_tv_watch_count)
        var imgCover: DynamicHeightImageView = itemView.findViewById(R.id.item_img_cover)
        var tvDuration: TextView = itemView.findViewById(R.id.item_tv_duration)
        var tvTitle: TextView = itemView.findViewById(R.id.item_tv_title)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.shenqu_lp_item_double_list_video_view, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PersonPageBrightPointEntity) {
        // 0.5625 is 9/16, so every cover reserves the same shaped area before its image arrives.
        holder.imgCover.setHeightRatio(0.5625)
        holder.tvTitle.maxLines = 2
        holder.tvTitle.ellipsize = TextUtils.TruncateAt.END
        holder.tvTitle.text = item.title
        // The raw count goes through ShenquUtils.wrapCount before a fixed text suffix is appended.
        holder.tvWatchCount.text = "${ShenquUtils.wrapCount(item.watchCount)}次播放"
        holder.tvDuration.text = item.duration.toTimeMMSS()
        // Starting a Glide load against a finishing or destroyed activity is avoided, so in that
        // case the cover is not loaded at all.
        if (checkActivityValid(holder)) {
            Glide.with(holder.itemView)
                .load(item.snapshotThumbUrl)
                .apply(RequestOptions().placeholder(R.drawable.hp_living_default_bg))
                .into(holder.imgCover)
        }
        // The listener is set again on every bind so a recycled holder opens the item it currently
        // shows.
        holder.itemView.setOnClickListener {
            navToSmallVideoPage(holder.itemView.context, item)
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun checkActivityValid(holder: ViewHolder): Boolean {
        val context = holder.itemView.context
        if (context == null) {
            MLog.warn(TAG, "Fragment $this not attached to Activity")
            return false
        }
        if (context is Activity && context.isFinishing) {
            MLog.warn(TAG, "activity is finishing")
            return false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context is Activity && context.isDestroyed) {
            MLog.warn(TAG, "activity is isDestroyed")
            return false
        }
        return true
    }

    // Receiver is a duration in seconds
    private fun Int.toTimeMMSS(): String {
        // Seconds become milliseconds and are formatted as a time since the epoch in GMT+0, so 95
        // seconds gives 95000 ms and prints "01:35".
        val time = this * 1000
        val dateFormat = CommonUtils.getSimpleDateFormat("mm:ss")
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+0")
        return dateFormat.format(time)
    }

    private fun navToSmallVideoPage(
        context: Context,
        info: PersonPageBrightPointEntity
    ) {
        // The extras carry a play-source value and the scrollable list of short videos built from
        // every bright point, not only the tapped one.
        val bundle = HashMap<String, Any>().apply {
            put("extra_key_play_from", 3)
            put("key_small_video_list_for_scroll", getSmallVideoListFromRecommendList(info.allBrightPoints!!))
        }

        // getApi may return null, in which case the tap does nothing; the ratio passed is derived
        // from the entity's dpi.
        CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java)?.toShortVideoDisplayActivity(
            context,
            info.resId,
            info.redirectUrl,
            ShenquUtils.getRatio(info.dpi),
            info.snapshotUrl,
            bundle)
    }

    /**
     * Returns an ArrayList of ShenquDetailMarshall typed as Any; an empty input gives an empty
     * list.
     */
    private fun getSmallVideoListFromRecommendList(brightPoints: List<PersonPageBrightPointEntity>): Any {

        val list = ArrayList<ShenquDetailMarshall>()

        if (brightPoints.isEmpty()) {
            return list
        }

        for (info in brightPoints) {
            val type = ShenquUtils.checkType(info.resId)
            // Only resource ids that ShenquUtils.checkType reports as ShortVideo are kept; every
            // other entry is logged and skipped, so the result can be shorter than the input.
            if (type != ShenquConstant.Type.ShortVideo) {
                MLog.info(TAG, "getSmallVideoListFromRecommendList, skip not small video: %s", info)
                continue
            }
            val videoInfo = ShenquDetailMarshall().apply {
                this.dpi = ShenquUtils.getRatio(info.dpi)
                this.resId = Int64(info.resId)
                this.resdesc = info.title
                this.resurl = info.resUrl
                this.snapshoturl = info.snapshotUrl
                // The play count is stored as a decimal string in the extend map under
                // SHENQU_WATCHCOUNT.
                this.extend[ExtendUintKeys.SHENQU_WATCHCOUNT] = java.lang.String.valueOf(info.watchCount)
            }

            list.add(videoInfo)
        }

        return list
    }

}
