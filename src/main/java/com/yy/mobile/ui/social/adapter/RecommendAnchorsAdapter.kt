/*
 * Shows one row holding a horizontal list of recommended anchors and joins an anchor's channel
 * when it is tapped. The outer MultiAdapter binds that row by creating a nested Adapter, passing
 * it data.data and attaching it to the row's RecyclerView with a horizontal LinearLayoutManager.
 * The nested Adapter takes its count and items from recommendList. On a tap it stores slip
 * parameters with ISlipChannelCore, builds a JoinChannelIntent to join the channel and sends a
 * statistics event.
 */
package com.yy.mobile.ui.social.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.util.FP
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.slipchannel.ISlipChannelCore
import com.yymobile.core.channel.slipchannel.SlipChannelInfo
import com.yymobile.core.channel.slipchannel.SlipParam
import com.yymobile.core.live.livecore.JoinChannelIntent
import com.yymobile.core.social.INearCore
import com.yymobile.core.social.data.RecommendAnchorsInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

/**
 * des: 附近 - 直播tab 推荐女神代理
 */
class RecommendAnchorsAdapter : MultiAdapter<ItemTypeData<RecommendAnchorsInfo>, RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A new nested adapter and layout manager are built on every bind, so the inner list
        // always reflects the current data.data.
        val adapter = Adapter()
        adapter.setData(data.data)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            .layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The row is inflated against the parent but not attached, so its layout params follow the
        // parent.
        val root = LayoutInflater.from(context)
            .inflate(R.layout.module_near_by_live_recommend_anchors, parent, false)
        return RecommendAnchorsVH(root)
    }

    override fun setItemViewType(position: Int): Int {
        return (data as ItemTypeData<*>).moduleType
    }

    class RecommendAnchorsVH(view: View) : RecyclerView.ViewHolder(view)

    class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        /**
         * Stays null until setData is called. getItemCount and onBindViewHolder dereference it
         * with !!, so setData must run before the adapter is attached, as the outer bind does.
         */
        private var anchorsInfo: RecommendAnchorsInfo? = null

        fun setData(info: RecommendAnchorsInfo) {
            this.anchorsInfo = info
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_near_by_live_recommend_anchors, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position indexes recommendList directly. getItemCount sizes the same list, which
            // keeps the index in range.
            val item = anchorsInfo!!.recommendList[position]
            holder.tvName.text = item.name
            ImageLoader.loadImage(holder.ivPortrait, item.thumb2, R.drawable.default_portrait_140_140)
            holder.itemView.setOnClickListener {
                //跳转到滑动直播间
                val slipChannelInfo = SlipChannelInfo(item.uid, item.sid, item.ssid, item.tpl)
                val slipData = CoreFactory.getCore(INearCore::class.java).getSlipData(slipChannelInfo)
                val slipParam = SlipParam(
                    slipData,
                    CoreFactory.getCore(INearCore::class.java).selectedLocation
                )
                // The slip parameters are stored only when the slip-channel core is available, but
                // the channel join below runs in either case.
                if (ICoreManagerBase.getCore(ISlipChannelCore::class.java) != null) {
                    (ICoreManagerBase.getCore(ISlipChannelCore::class.java) as ISlipChannelCore).setSlipParam(
                        20,
                        slipParam
                    )
                }
                // The join intent carries the anchor's sid and ssid, its uid and template id, and
                // a thumbnail.
                val intent = JoinChannelIntent.instance(item.sid, item.ssid).src(6)
                intent.anchorUid(item.uid)
                    .templateId(item.tpl)
                    .thumb(if (item.type != 1) item.thumb else item.thumb2)
                    .build().joinChannel(holder.itemView.context)
                // The statistic is sent after the join call, on every tap.
                sendRecommendAnchorClickStatic()
            }
        }

        override fun getItemCount(): Int {
            // The count is FP.size of recommendList, so anchorsInfo must already be set when
            // RecyclerView asks for it.
            return FP.size(anchorsInfo!!.recommendList)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Both views are looked up once per holder, so binds reuse them without repeated
             * findViewById calls.
             */
            internal var ivPortrait: RecycleImageView = itemView.findViewById(R.id.ivPortrait)
            internal var tvName: TextView = itemView.findViewById(R.id.tvName)
        }

        /**
         * Sends one fixed event id and label pair to the statistics core for each anchor tap.
         */
        fun sendRecommendAnchorClickStatic() {
            (ICoreManagerBase.getCore(IHiidoStatisticCore::class.java) as IHiidoStatisticCore).sendEventStatistic(
                "50018",
                "0002"
            )
        }
    }
}
