/*
 * Shows a profile's video items in a staggered grid, each as a card, and shows any other model as
 * a full-width "no more data" footer. Binding fills in the title, labels and watch count, loads
 * the snapshot at half the screen width and sets the picture's height ratio from formatByDpi.
 * Tapping a card sends a statistic event and opens the short video display activity with an extend
 * map. For type 2 items, that map also carries every type 2 item in the list, converted to
 * ShenquDetailMarshall. The anchor uid and Glide manager are only set through the secondary
 * constructor, so with the primary one the uid stays 0 and no snapshot is loaded.
 */
package com.yy.mobile.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.handmark.pulltorefresh.library.extras_view.DynamicHeightImageView
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.adapter.BaseAdapter
import com.yy.mobile.ui.adapter.BaseHolder
import com.yy.mobile.ui.profile.model.BaseModel
import com.yy.mobile.ui.profile.model.SmallVideoModel
import com.yy.mobile.util.FP
import com.yy.mobile.util.ScreenUtil
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yy.mobile.yyprotocol.core.Int64
import com.yy.mobile.yyprotocol.core.Uint32
import com.yymobile.core.CoreManager
import com.yymobile.core.shenqu.ShenquDetailMarshall
import com.yymobile.core.shenqu.ShenquExtendkeys
import com.yymobile.core.statistic.IHiidoStatisticCore

class SmallVideoAdapter(context: Context) : BaseAdapter<BaseModel, BaseHolder>(context) {

    /**
     * When null, binding skips loading the snapshot but still sets the picture's height ratio.
     */
    private var glide: RequestManager? = null
    //主播uid
    private var anchorUid: Long = 0L

    constructor(context: Context, anchorUid: Long, glide: RequestManager?) : this(
        context
    ) {
        this.anchorUid = anchorUid
        this.glide = glide
    }

    /**
     * The view type comes from the item's runtime class, not a field, so any non-SmallVideoModel
     * entry renders as the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mDataList[position] is SmallVideoModel) {
            TYPE_SMAll_VIDEO
        } else TYPE_NO_MORE_DATA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        if (viewType == TYPE_NO_MORE_DATA) {
            val noMoreDataHolder = NoMoreDataHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_no_more_data, parent, false),
                parent
            )
            // The as? cast gives null when the parent is not laid out by
            // StaggeredGridLayoutManager, and then isFullSpan is left untouched.
            val layoutParams = noMoreDataHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams
            layoutParams?.isFullSpan = true
            return noMoreDataHolder
        }

        val smallVideoHolder = SmallVideoHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.anchor_small_video_item_view, parent, false),
            parent
        )
        smallVideoHolder.itemView.findViewById<DynamicHeightImageView>(R.id.item_video_pic)
            .setDetachResetDrawableFlag(false)
        return smallVideoHolder
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int, item: BaseModel?) {
        if (holder is SmallVideoHolder && item is SmallVideoModel) {
            val model = item
            // The listener captures this model, but smallVideoListFromAdapter is read only at tap
            // time, so it reflects mDataList at that moment.
            holder.itemView.setOnClickListener {
                val property = Property()
                property.putString("key1", model.type.toString())
                property.putString("key2", model.resid.toString() + "")
                CoreManager.getCore(IHiidoStatisticCore::class.java)
                    .sendEventStatistic("52504", "0004", property)
                val extend = HashMap<String, Any>()
                extend["extra_key_play_from"] = 3
                // Only type 2 items hand over the scrollable list; type 1 opens with the single
                // resource.
                if (model.type == 2) {
                    extend["key_small_video_list_for_scroll"] = smallVideoListFromAdapter
                }
                extend["KEY_AUTHOR_UID"] = anchorUid
                // The pref defaults to true, so a missing ISANCHOR value sends source 5, and an
                // explicit false sends 4.
                val isAnchor = CommonPref.instance().getBoolean("ISANCHOR", true)
                if (isAnchor) {
                    extend["extra.key.source"] = 5
                } else {
                    extend["extra.key.source"] = 4
                }
                CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java).toShortVideoDisplayActivity(
                    mContext,
                    model.resid,
                    model.resUrl,
                    model.formatByDpi(),
                    model.snapshotUrl,
                    extend
                )
            }
            // Holders are reused, so the left label is hidden on every bind, and only a type 2
            // item with a known resource type shows it again.
            holder.itemView.findViewById<ImageView>(R.id.item_video_label_left).visibility = View.GONE
            when (model.type) {
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.item_title_info).text = getResDesc(model)
                    holder.itemView.findViewById<TextView>(R.id.item_video_label_right).text = "神曲"
                }
                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.item_video_label_right).text = "小视频"
                    holder.itemView.findViewById<TextView>(R.id.item_title_info).text = model.title
                    // A null resourceType becomes "", which maps to 0 and leaves the label hidden.
                    val resourceType = model.resourceType ?: ""
                    val imageResId = getImageResIdByVideoLayoutType(resourceType)
                    if (imageResId != 0) {
                        holder.itemView.findViewById<ImageView>(R.id.item_video_label_left).visibility = View.VISIBLE
                        holder.itemView.findViewById<ImageView>(R.id.item_video_label_left)
                            .setBackgroundResource(imageResId)
                    }
                }
                else -> MLog.info(TAG, "这是啥~")
            }
            holder.itemView.findViewById<TextView>(R.id.item_watch_count).text = model.watchCount.toString()
            val screenWidth = ScreenUtil.getInstance().widthPixels
            // A right shift by one halves the width. For example, 1080 px gives 540, and with a
            // formatByDpi of 1.5 the requested size is 540 x 810.
            val finalWidth = screenWidth shr 1
            if (glide != null) {
                glide!!.load(model.snapshotUrl)
                    .apply(
                        RequestOptions().override(finalWidth, (finalWidth * model.formatByDpi()).toInt())
                    )
                    .into(holder.itemView.findViewById<DynamicHeightImageView>(R.id.item_video_pic))
            }
            // The ratio is set even without Glide, so the card keeps its height while the image is
            // empty.
            holder.itemView.findViewById<DynamicHeightImageView>(R.id.item_video_pic)
                .setHeightRatio(model.formatByDpi())
        }
    }

    /**
     * Returns the title if it is non-empty, otherwise songName if it is non-empty, otherwise an
     * empty string. Type 1 cards and the marshalled list both use this.
     */
    private fun getResDesc(model: SmallVideoModel): String {
        return if (!FP.empty(model.title)) {
            model.title!!
        } else if (!FP.empty(model.songName)) {
            model.songName!!
        } else ""
    }

    /**
     * Appends the items in order after the existing ones. A null argument changes nothing, and a
     * null backing list is created first.
     */
    fun addData(data: List<SmallVideoModel>?) {
        if (data != null) {
            if (mDataList == null) {
                mDataList = ArrayList()
            }
            mDataList.addAll(data)
        }
    }

    /**
     * 获得小视频列表
     */
    private val smallVideoListFromAdapter: List<ShenquDetailMarshall>
        get() {
            // A fresh list is built on each read, so a caller's copy is not affected by later
            // changes to mDataList.
            val list: MutableList<ShenquDetailMarshall> = ArrayList<ShenquDetailMarshall>()
            for (info in mDataList) {
                if (info is SmallVideoModel) {
                    // Only type 2 entries are converted, matching the case in which the click
                    // handler passes this list.
                    if (FP.eq(2, info.type)) {
                        val marshall = ShenquDetailMarshall()
                        marshall.dpi = info.formatByDpi()
                        // resid goes through toString and safeParseLong so that it can be wrapped
                        // as Int64, and duration is wrapped as Uint32 the same way.
                        marshall.resId = Int64(StringUtils.safeParseLong(info.resid.toString()))
                        marshall.resdesc = getResDesc(info)
                        marshall.resurl = info.resUrl
                        marshall.snapshoturl = info.snapshotUrl
                        marshall.duration = Uint32(StringUtils.safeParseLong(info.duration.toString()))
                        // The watch count and type travel as strings in the extend map under the
                        // listed keys.
                        marshall.extend.put(
                            ShenquExtendkeys.ExtendUintKeys.SHENQU_WATCHCOUNT,
                            info.watchCount.toString()
                        )
                        marshall.extend.put(
                            ShenquExtendkeys.ExtendUintKeys.VIDEO_RESOURCE_TYPE,
                            info.type.toString()
                        )
                        list.add(marshall)
                    }
                }
            }
            return list
        }

    class SmallVideoHolder(
        itemView: View,
        mParent: ViewGroup?
    ) : BaseHolder(itemView, mParent)

    class NoMoreDataHolder(
        itemView: View,
        mParent: ViewGroup?
    ) : BaseHolder(itemView, mParent)

    companion object {
        private const val TAG = "SmallVideoAdapter"
        /**
         * These two values are the only view types getItemViewType returns.
         */
        private const val TYPE_SMAll_VIDEO = 0
        private const val TYPE_NO_MORE_DATA = 1
        /**
         * Maps resource type codes "1", "2", "3", "4" and "7" to label drawables. Any other code
         * returns 0, which binding treats as having no label.
         */
        private fun getImageResIdByVideoLayoutType(videoLabelType: String): Int {
            return when (videoLabelType) {
                "1" -> R.drawable.personal_page_smallvideo_label_type_guess
                "2" -> R.drawable.personal_page_smallvideo_label_type_co_play
                "3" -> R.drawable.personal_page_smallvideo_label_type_joyscript
                "4" -> R.drawable.personal_page_smallvideo_label_type_basketball
                "7" -> R.drawable.main_small_video_talk_song_label
                else -> 0
            }
        }
    }
}
