/*
 * Shows one TopBanner as a single-item vlayout section, built from the adapter's BannerInfo data.
 * onCreateViewHolder builds the banner at full width with a configured height. onBindViewHolder
 * hands it the banner list, wires click and selection listeners and starts auto-scrolling. A click
 * on an item with a non-empty url routes to that url and records a click statistic. Each selected
 * item records a load statistic.
 */
package com.yy.mobile.ui.social.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.homepage.ui.home.utils.CoverHeightConfigUtils
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.home.module.TopBanner
import com.yy.mobile.ui.home.module.TopBannerGallery
import com.yy.mobile.ui.social.utils.NearStatisticUtil
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.live.livedata.BannerItemInfo
import com.yymobile.core.social.data.BannerInfo

class BannerAdapter : MultiAdapter<ItemTypeData<BannerInfo>, RecyclerView.ViewHolder>() {

    companion object {
        const val TAG : String = "BannerAdapter"
    }

    /**
     * There is always one row, because the whole banner list lives inside the single TopBanner
     * view.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getData().data must be a BannerInfo and the holder's view must be a TopBanner, or these
        // casts throw.
        val bannerInfo : BannerInfo = getData().data as BannerInfo
        val banner : TopBanner = holder.itemView as TopBanner
        banner.setData(bannerInfo.data, 1006)
        banner.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            val gallery = parent as TopBannerGallery
            val pagerInfo: BannerItemInfo? = gallery.getItemInfo(position)
            // A click on a position with no item info or an empty url is ignored, so nothing is
            // routed or counted.
            if (pagerInfo != null && !FP.empty(pagerInfo.url)) {
                ARouter.getInstance().build(pagerInfo.url).navigation(context)
                NearStatisticUtil.bannerClickEvent(pagerInfo)
            }
        })
        banner.setOnItemSelectedListener(object : TopBanner.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int) {
                MLog.info(TAG, "onItemSelected")
                val gallery = parent as TopBannerGallery
                val pagerInfo = gallery.getItemInfo(position)
                NearStatisticUtil.bannerLoadEvent(pagerInfo)
            }
        })
        // Auto-scroll is started on every bind, after both listeners are attached.
        banner.startAutoScroll()
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val banner = TopBanner(context)
        // context must be an Activity or null, or this cast throws. The height comes from
        // CoverHeightConfigUtils, and the width matches the parent.
        val height: Int = CoverHeightConfigUtils.getInstance(context as Activity?).bannerHeight
        banner.setLayoutParams(AbsListView.LayoutParams(AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height)))
        return BannerAdapter.BannerVH(banner)
    }

    override fun setItemViewType(position: Int): Int {
        return getData().moduleType
    }

    class BannerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
