/*
 * Shows one column image as a single-item vlayout section, built from the adapter's ColumnInfo
 * data. The view holder comes from the item_living_column_newstyle layout, with its image sized to
 * the configured banner width and column height. Binding loads the thumb with Glide, attaches a
 * click handler and records a load statistic, all on every bind.
 */
package com.yy.mobile.ui.social.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.homepage.ui.home.utils.CoverHeightConfigUtils
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.social.common.NearByLiveStore
import com.yy.mobile.ui.social.utils.NearStatisticUtil
import com.yymobile.core.CoreFactory
import com.yymobile.core.social.data.ColumnInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

class ColumnAdapter : MultiAdapter<ItemTypeData<ColumnInfo>, RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val columnInfo : ColumnInfo = getData().data as ColumnInfo
        val colunmVH = holder as ColumnVH
        colunmVH.imageView.setOnClickListener {
            // A null url makes the click do nothing. Otherwise the click routes to the url and
            // sends event 52301/0019 with the column id under key1.
            if (columnInfo.url != null) {
                ARouter.getInstance().build(columnInfo.url).navigation(context)
                val property = Property()
                property.putString("key1",columnInfo.id.toString())
                CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52301","0019",property)
            }
        }
        // Reads the same ColumnInfo again from getData() and loads its thumb into the holder's
        // image view.
        Glide.with(context).load((getData().data as ColumnInfo).thumb).into(colunmVH.imageView)
        // This is sent on every bind, so rebinding the row records another load event with the
        // current NearByLiveStore index.
        NearStatisticUtil.columnLoadEvent(columnInfo,NearByLiveStore.index)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_living_column_newstyle,null,false)
        val imageView = view.findViewById<ImageView>(R.id.img_column)
        val linearParams = imageView.layoutParams
        // Changes the image's existing layout params in place. The holder's imageView field looks
        // up this same view again by id.
        linearParams.width = CoverHeightConfigUtils.getInstance(context as Activity?).bannerWidth
        linearParams.height = CoverHeightConfigUtils.getInstance(context as Activity?).columnHeight
        return ColumnAdapter.ColumnVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return getData().moduleType
    }

    class ColumnVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<View>(R.id.img_column) as ImageView
    }
}
