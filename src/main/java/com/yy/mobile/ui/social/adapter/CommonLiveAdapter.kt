/*
 * Shows one row of up to three nearby live entries (left, middle and right) inside a vlayout
 * MultiAdapter. The adapter reports a single item and binds it by filling three SingleViewHolder
 * slots from the ThreeLiveInfo held in data. Each slot shows a thumbnail, text, site and age or
 * operation tags, and it gets a click handler. A click on a type 3 entry opens its url through
 * ARouter, and any other type joins the channel after slip data is registered. Exposure statistics
 * are sent only when the stored nearby index matches the homepage's current position.
 */
package com.yy.mobile.ui.social.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RoundConerPressedImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.homeapi.ui.home.FontUtils
import com.yy.mobile.plugin.homepage.core.live.livecore.IHomepageLiveCore
import com.yy.mobile.plugin.homepage.ui.home.utils.CoverHeightConfigUtils
import com.yy.mobile.plugin.homepage.ui.home.utils.HomeUIUtils
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.social.common.NearByLiveStore
import com.yy.mobile.ui.social.utils.NearStatisticUtil
import com.yy.mobile.ui.utils.ColorUtils
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.channel.slipchannel.ISlipChannelCore
import com.yymobile.core.channel.slipchannel.SlipChannelInfo
import com.yymobile.core.channel.slipchannel.SlipParam
import com.yymobile.core.live.livecore.JoinChannelIntent
import com.yymobile.core.social.INearCore
import com.yymobile.core.social.data.LiveItemInfo
import com.yymobile.core.social.data.ThreeLiveInfo

import java.util.HashMap

/**
 * Items are ItemTypeData wrapping a ThreeLiveInfo, and data.data gives the three LiveItemInfo
 * slots, any of which may be null.
 */
open class CommonLiveAdapter : MultiAdapter<ItemTypeData<ThreeLiveInfo>, RecyclerView.ViewHolder>() {
    companion object {
        private const val TAG = "CommonLiveAdapter"
    }
    /**
     * The whole module is one row, so there is exactly one item no matter how many of the three
     * slots hold data.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Only CommonLiveVH holders are bound, and any other holder type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommonLiveVH) {
            bindSingleViewHolder(context, data.data.left, holder.left)
            bindSingleViewHolder(context, data.data.middle, holder.middle)
            bindSingleViewHolder(context, data.data.right, holder.right)
            // Loading statistics fire only when NearByLiveStore's index equals the homepage live
            // core's curPos. Each bind that passes this check reports the slots again.
            val index = NearByLiveStore.getIndex()
            if (index == CoreManager.getCore(IHomepageLiveCore::class.java).curPos) {
                loadEvent(data.data.left)
                loadEvent(data.data.middle)
                loadEvent(data.data.right)

            }
        }
    }

    /**
     * Reports a loading event for non-null entries of type 3 only, which are the entries that open
     * a url on click.
     */
    private fun loadEvent(info: LiveItemInfo?){
        info?.let {
            if (it.type == 3){
                NearStatisticUtil.playEntryNearLoadingEvent(it)
            }
        }
    }

    /**
     * Binds one slot. A null info makes the container INVISIBLE rather than GONE, so it keeps its
     * space and the other cells keep their positions.
     */
    fun bindSingleViewHolder(context: Context, info: LiveItemInfo?, holder: CommonLiveVH.SingleViewHolder) {
        MLog.info(TAG, "bindSingleViewHolder info = $info")
        if (info == null) {
            holder.container?.visibility = View.INVISIBLE
        } else {
            // Recycled holders may have been hidden by an earlier null bind, so visibility is
            // restored before the slot is filled.
            if (holder.container?.visibility == View.INVISIBLE) {
                holder.container?.visibility = View.VISIBLE
            }
            // The image comes from thumb2 when it is non-empty and falls back to thumb otherwise,
            // with hp_living_default_bg as the placeholder.
            val imgUrl = if (TextUtils.isEmpty(info.thumb2)) info.thumb else info.thumb2
            ImageLoader.loadImage(imgUrl, holder.thumb,
                    ImageConfig.defaultImageConfig(), R.drawable.hp_living_default_bg)
            // Type 3 entries hide the site text and its background. All other types show them.
            if (info.type == 3){
                holder.siteBg?.visibility = View.GONE
                holder.site?.visibility = View.GONE
            } else {
                holder.siteBg?.visibility = View.VISIBLE
                holder.site?.visibility = View.VISIBLE
            }
            HomeUIUtils.setLinkMicIcon(holder.linkMic, info.linkMic)
            if (info.arGame == 1) {
                holder.arGame?.visibility = View.VISIBLE
            } else {
                holder.arGame?.visibility = View.GONE
            }
            // An empty site keeps the current visibility but writes a single space, so text from a
            // recycled slot does not linger.
            if (!FP.empty(info.site)) {
                holder.site?.visibility = View.VISIBLE
                holder.site?.text = info.site
            } else {
                holder.site?.text = " "
            }
            if (FP.empty(info.tag)) {
                holder.tvTag?.visibility = View.GONE
            } else {
                holder.tvTag?.text = info.tag
                holder.tvTag?.visibility = View.VISIBLE
            }

            holder.linkMic?.visibility = View.GONE
            holder.tvTag?.visibility = View.GONE
            holder.arGame?.visibility = View.GONE

            if (!FP.empty(info.name)) {
                holder.desc?.visibility = View.VISIBLE
                holder.desc?.text = info.name
            } else {
                holder.desc?.visibility = View.GONE
            }
            // bgcolor is used as the description's text color only when ColorUtils.isRGB accepts
            // it, because Color.parseColor throws on unparseable strings. Otherwise the theme
            // color social_color_txt1 is used.
            if (ColorUtils.isRGB(info.bgcolor)) {
                holder.desc?.setTextColor(Color.parseColor(info.bgcolor))
            } else {
                holder.desc?.setTextColor(context.resources.getColor(R.color.social_color_txt1))
            }

            // a null result (missing cover icon) falls back to hiding the cover views
            info.coverNearTag?.let { tag ->
                holder.coverLabel?.visibility = View.VISIBLE
                // If operationTag is set it is shown as plain text with no icon. Otherwise the age
                // is shown, for example age 23 gives "23", next to a sex icon.
                holder.intervalCircle?.visibility = View.VISIBLE
                if (tag.operationTag != null) {
                    holder.coverLabel?.text = tag.operationTag
                    holder.coverIcon?.apply { visibility = View.GONE }
                } else {
                    holder.coverLabel?.text = "${tag.age}"
                    holder.coverIcon?.visibility = View.VISIBLE
                    // A sex of 0 selects the woman icon, and every other value, including unknown
                    // ones, selects the man icon.
                    if (tag.sex == 0) {
                        holder.coverIcon?.setImageResource(R.drawable.icon_nearby_woman)
                    } else {
                        holder.coverIcon?.setImageResource(R.drawable.icon_nearby_man)
                    }
                }
            } ?: let {
                holder.coverLabel?.visibility = View.GONE
                holder.coverIcon?.visibility = View.GONE
                holder.intervalCircle?.visibility = View.GONE
            }

            // a null result (missing title icon) falls back to hiding the title row
            info.titleNearTag?.let { tag ->
                holder.llTitle?.visibility = View.VISIBLE
                // Same precedence as the cover tag, but the operation text is drawn at 10sp and
                // the age at 12sp, with black sex icons.
                if (tag.operationTag != null) {
                    holder.titlelabel?.text = tag.operationTag
                    holder.titlelabel?.textSize = 10f
                    holder.titleIcon?.apply { visibility = View.GONE }
                } else {
                    holder.titleIcon?.visibility = View.VISIBLE
                    holder.titlelabel?.text = "${tag.age}"
                    holder.titlelabel?.textSize = 12f
                    if (tag.sex == 0) {
                        holder.titleIcon?.setImageResource(R.drawable.icon_female_black)
                    } else {
                        holder.titleIcon?.setImageResource(R.drawable.icon_male_black)
                    }
                }
            } ?: let {
                holder.llTitle?.visibility = View.GONE
            }
            // The listener is replaced on every bind, so a recycled container always captures the
            // info it currently shows.
            holder.container?.setOnClickListener {
                doOnClick(context, info)
            }
        }
    }

    /**
     * Type 3 entries navigate by the url in info and are not joined as channels. The click
     * statistic is sent even when the context is not an Activity and no navigation happens.
     */
    private fun doOnClick(context: Context, info: LiveItemInfo) {
        if (info.type == 3) {
            (context as? Activity)?.let { activity ->
                val uri = Uri.parse(info.url)
                ARouter.getInstance().build(uri).navigation(activity)
            }
            NearStatisticUtil.playEntryNearClickEvent(info)
        } else {
            // Slip data is built from the entry's uid, sid, ssid and tpl together with the
            // selected location. It is handed to the slip channel core before joining, so the
            // joined channel can use it.
            val slipData = CoreFactory.getCore(INearCore::class.java).getSlipData(SlipChannelInfo(info.uid, info.sid, info.ssid, info.tpl))
            val param = SlipParam(slipData, CoreFactory.getCore(INearCore::class.java).getSelectedLocation())
            if (ICoreManagerBase.getCore(ISlipChannelCore::class.java) != null) {
                ICoreManagerBase.getCore(ISlipChannelCore::class.java).setSlipParam(20, param)
            }
            // Joins with src 6 and the entry's uid, template, type and token. Type 1 entries pass
            // thumb2 as the thumbnail, and other types pass thumb.
            val intent = JoinChannelIntent.instance(info.sid, info.ssid)
                    .src(6)
                    .anchorUid(info.uid)
                    .templateId(info.tpl)
                    .type(info.type)
                    .thumb(if (info.type == 1) info.thumb2 else info.thumb)
                    .extendInfo(produceExtend(info))
                    .token(info.token)
                    .build()
            intent.joinChannel(context)
            NearStatisticUtil.nearCommonClickEvent(info)
        }
    }

    /**
     * The extend map carries only the token, which is also passed separately through token().
     */
    private fun produceExtend(item: LiveItemInfo): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["token"] = item.token
        return map
    }

    /**
     * SingleLayoutHelper lays out the single item as one full-width block.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    /**
     * viewType is ignored. Every holder is inflated from the same layout and built with moduleType
     * 2000, so this adapter always takes the three-slot init path.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.item_near_by_live_content_newstyle, parent, false)
        return CommonLiveVH(view, context, 2000)
    }

    /**
     * The view type is the module's moduleType, which keeps this module's holders apart from other
     * modules in the shared pool.
     */
    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    /**
     * Holds the three slot holders. Their view references are looked up once at construction, so
     * binding does no view lookups.
     */
    class CommonLiveVH(view: View, val context: Context, moduleType: Int) : RecyclerView.ViewHolder(view) {
        var left: SingleViewHolder = SingleViewHolder()
        var middle: SingleViewHolder = SingleViewHolder()
        var right: SingleViewHolder = SingleViewHolder()

        init {
            // For 2000, each slot's views are looked up inside its own container using shared ids.
            // The 220 branch uses separate per-slot ids instead.
            if (moduleType == 2000){
                initSingleViewHolder(left, view.findViewById(R.id.rl_near_by_live_left))
                initSingleViewHolder(middle, view.findViewById(R.id.rl_near_by_live_middle))
                initSingleViewHolder(right, view.findViewById(R.id.rl_near_by_live_right))
            } else if (moduleType == 220) {
                // In this branch the left slot gets only its container and the middle and right
                // slots get only some fields. Fields left null make the ?. calls in
                // bindSingleViewHolder do nothing for them.
                left.container = view.findViewById(R.id.rl_near_by_live_left)
                val kaiboLineView : View = view.findViewById(R.id.line_kaibo)
                kaiboLineView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
                val imgLeft : View = view.findViewById(R.id.near_by_live_thumb_left)
                imgLeft.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
                middle.container = view.findViewById(R.id.rl_near_by_live_middle)
                middle.thumb = view.findViewById<View>(R.id.near_by_live_thumb_middle) as RoundConerPressedImageView
                middle.thumb?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
                middle.linkMic = view.findViewById<View>(R.id.near_by_live_link_mic_middle) as ImageView
                middle.desc = view.findViewById(R.id.near_by_live_desc_middle)
                middle.site = view.findViewById(R.id.near_by_live_site_middle)
                right.container = view.findViewById(R.id.rl_near_by_live_right)
                right.thumb = view.findViewById<View>(R.id.near_by_live_thumb_right) as RoundConerPressedImageView
                right.thumb?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
                right.linkMic = view.findViewById<View>(R.id.near_by_live_link_mic_right) as ImageView
                right.desc = view.findViewById(R.id.near_by_live_desc_right)
                right.site = view.findViewById(R.id.near_by_live_site_right)
            }
        }

        /**
         * Fills a slot from its container. It also sets the thumbnail height and applies the
         * DINCond_Bold typeface to the site, title and cover labels.
         */
        private fun initSingleViewHolder(viewHolder : SingleViewHolder, view : View) {
            viewHolder.container = view
            viewHolder.thumb = view.findViewById(R.id.near_by_live_thumb)
            viewHolder.thumb?.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
            viewHolder.linkMic = view.findViewById(R.id.near_by_live_link_mic)
            viewHolder.desc = view.findViewById(R.id.near_by_live_desc)
            viewHolder.site = view.findViewById(R.id.near_by_live_site)
            viewHolder.site?.typeface = FontUtils.getTypeFace(context, FontUtils.FontType.DINCond_Bold)
            viewHolder.tvTag = view.findViewById(R.id.near_by_live_tag)
            viewHolder.arGame = view.findViewById(R.id.near_by_live_ar_game)
            viewHolder.siteBg = view.findViewById(R.id.near_by_live_site_bg)

            viewHolder.llTitle = view.findViewById(R.id.near_by_ll_title)
            viewHolder.titlelabel = view.findViewById(R.id.near_by_title_label)
            viewHolder.titlelabel?.typeface = FontUtils.getTypeFace(context, FontUtils.FontType.DINCond_Bold)
            viewHolder.titleIcon = view.findViewById(R.id.near_by_title_icon)
            viewHolder.coverLabel = view.findViewById(R.id.near_by_cover_label)
            viewHolder.coverLabel?.typeface = FontUtils.getTypeFace(context, FontUtils.FontType.DINCond_Bold)
            viewHolder.coverIcon = view.findViewById(R.id.near_by_cover_icon)
            viewHolder.intervalCircle = view.findViewById(R.id.near_by_circle)
        }

        /**
         * Returns the configured tripleHeight when the context is an Activity and 0 otherwise.
         * With 0, the thumbnails get a height of 0.
         */
        private fun getCommonHeight() : Int {
            val commonHeight : Int = if (context is Activity) {
                val tripleHeight : Int = CoverHeightConfigUtils.getInstance(context).tripleHeight
                tripleHeight
            } else {
                0
            }
            return commonHeight
        }

        /**
         * A plain holder of nullable view references for one slot. Any field may stay null,
         * depending on the layout and the init path that filled it.
         */
        class SingleViewHolder {
            var container: View? = null
            var thumb: RoundConerPressedImageView? = null
            var linkMic: ImageView? = null
            var arGame: ImageView? = null
            var desc: TextView? = null
            var site: TextView? = null
            var tvTag: TextView? = null
            var siteBg: View? = null

            var llTitle: LinearLayout? = null
            var titlelabel: TextView? = null
            var titleIcon: ImageView? = null

            var coverLabel: TextView? = null
            var coverIcon: ImageView? = null
            var intervalCircle: ImageView? = null
        }
    }

}
