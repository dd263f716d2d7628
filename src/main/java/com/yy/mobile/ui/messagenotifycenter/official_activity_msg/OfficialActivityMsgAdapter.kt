/*
 * Shows official activity messages in a RecyclerView, picking one of three row layouts from each
 * item's type. Every bind parses the item's content string as a JSON object and reads optional
 * text, label, link and image fields from it, using an empty string for any missing key. Tapping
 * an image or link row sends a click statistic and then either opens the game center plugin or
 * routes to the message's url through ARouter. Attaching a row to the window sends a one-time
 * exposure statistic, guarded by a flag stored on the item itself. setData replaces the whole list
 * and redraws every row.
 */
package com.yy.mobile.ui.messagenotifycenter.official_activity_msg

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.imageloader.NinePatchBitmapImageViewTarget
import com.yy.mobile.main.gamecenter.IGameCenterCore
import com.yy.mobile.memoryrecycle.views.YYLinearLayout
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.DateUtils
import com.yy.mobile.ui.widget.extend.safelyClicks
import com.yy.mobile.ui.widget.toast.Toast
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.im.activity.ActivityMsgInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

import org.json.JSONObject

/**
 * 官方活动信息
 */
class OfficialActivityMsgAdapter(val mContext: Context) : RecyclerView.Adapter<OfficialActivityBaseVH>() {

    /**
     * Backing list that every adapter position indexes into; only setData changes it, always as a
     * full replacement.
     */
    private val mDataList = arrayListOf<ActivityMsgInfo>()

    companion object {
        const val TAG = "OfficialActivityMsgAdapter"

        // KEY_1, TASK_ID and ENTRY_TYPE are keys in the statistic Property, while CONTENT,
        // CONTENT_URL, URL, IMG_URL and LOAD_APK are keys read from the message's JSON content.
        const val KEY_1 = "key1"
        const val CONTENT = "content"
        const val CONTENT_URL = "content_url"
        const val URL = "url"
        const val IMG_URL = "img_url"
        const val TASK_ID = "task_id"
        const val ENTRY_TYPE = "entry_type"
        const val LOAD_APK = "load_apk"

        /**
         * have img
         */
        const val TYPE_HAVE_IMG = 1

        /**
         *  have link
         */
        const val TYPE_HAVE_LINK = 2

        /**
         * only text
         */
        const val TYPE_ONLY_TEXT = 3
    }

    /**
     * The item's raw type is used as the view type, so values outside 1–3 reach onCreateViewHolder
     * unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        val info = mDataList[position]
        return info.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfficialActivityBaseVH {
        MLog.error(TAG, "type value is $viewType")
        when (viewType) {
            TYPE_HAVE_IMG -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_yy_activity_msg_have_img, parent, false)
                return YYActHaveImgVH(view)
            }
            TYPE_HAVE_LINK -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_yy_activity_msg_have_link, parent, false)
                return YYActHaveLinkVH(view)
            }
            TYPE_ONLY_TEXT -> {
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_yy_activity_msg_only_text, parent, false)
                return YYActOnlyTextVH(view)
            }
        }
        // Any unknown view type, such as 0 or 4, gets the text-only layout and holder.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_yy_activity_msg_only_text, parent, false)
        return YYActOnlyTextVH(view)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onViewAttachedToWindow(holder: OfficialActivityBaseVH) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be RecyclerView.NO_POSITION (-1) while the list is being replaced by
        // setData; such a holder is skipped here, and the lookup assumes it is otherwise bound.
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val item = mDataList[position] as ActivityMsgInfo
        MLog.info(TAG, "onViewAttachedToWindow item = $item")
        // The isUp flag lives on the ActivityMsgInfo object rather than on the holder. A row
        // scrolled away and back reports nothing new, and only an item object whose flag is still
        // false reports again.
        if (item.isUp) {
            //上报过就不重复上报
            return
        }
        item.isUp = true
        item.let {
            val property = Property()
            property.putString(TASK_ID, it.customMsgId)
            property.putString(ENTRY_TYPE, "1")
            // Exposure uses event "0004", while the click handlers send "0003" under the same
            // "50804" id. Both send customMsgId as task_id with entry_type "1".
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("50804", "0004", property)
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for that same
     * item.type. The cast holds because both methods switch on the same value. A type outside 1–3
     * matches no branch here, so nothing is set on the holder.
     */
    override fun onBindViewHolder(holder: OfficialActivityBaseVH, position: Int) {
        val item = mDataList[position]
        MLog.info(TAG, "onBindViewHolder item = $item")
        when (item.type) {
            TYPE_HAVE_IMG -> {
                holder as YYActHaveImgVH
                //time
                holder.mTxtSendTime.text = DateUtils.getMsgFormatTime(item.publishTime, "yyyy-MM-dd HH:mm:ss")
                // Parsing happens on every bind. org.json throws JSONException when content is not
                // a valid JSON object. The click lambda below captures this object and the local
                // url, so a tap acts on the values read in this bind.
                val jsonObject = JSONObject(item.content)
                //content
                var content = ""
                if (jsonObject.has(CONTENT)) {
                    content = jsonObject.getString(CONTENT)
                }
                //content_url
                var contentUrl = ""
                if (jsonObject.has(CONTENT_URL)) {
                    contentUrl = jsonObject.getString(CONTENT_URL)
                }
                MLog.info(TAG, "contentUrl value is $contentUrl")
                //url
                var url = ""
                if (jsonObject.has(URL)) {
                    url = jsonObject.getString(URL)
                }
                MLog.info(TAG, "url value is $url")
                //img_url
                var imgUrl = ""
                if (jsonObject.has(IMG_URL)) {
                    imgUrl = jsonObject.getString(IMG_URL)
                }
                // The "click to check" label shows the content_url text. Navigation uses the
                // separate url field.
                holder.mBtnClickCheck.text = contentUrl
                holder.mTxtAtyDesc.text = content

                //活动图片
                Glide.with(mContext)
                    .asBitmap()
                    .apply(RequestOptions().placeholder(R.drawable.hp_mn_mobile_live_topic_default_bg))
                    .load(imgUrl)
                    .into(NinePatchBitmapImageViewTarget(holder.mImgAtyImg))

                // The click path first reports the click, with key1 and task_id both set to
                // customMsgId, then picks a destination. If load_apk is present and equals "1",
                // the game center opens. If load_apk is present with any other value, such as "0",
                // ARouter navigates to url with no emptiness check. If load_apk is absent,
                // navigation happens only when url is non-empty.
                holder.mCardRootView.safelyClicks {
                    MLog.error(TAG, "点击 have img")
                    //上报点击事件
                    val p = Property()
                    p.putString(KEY_1, item.customMsgId)
                    p.putString(TASK_ID, item.customMsgId)
                    p.putString(ENTRY_TYPE, "1")
                    ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("50804", "0003", p)
                    var load_apk = ""
                    // load_apk is compared as a string, so a JSON number 1 must read back through
                    // getString as "1" to match.
                    val isHasLoadApk = jsonObject.has(LOAD_APK)
                    MLog.info(TAG, "isHasLoadApk value is $isHasLoadApk")
                    if (isHasLoadApk) {
                        load_apk = jsonObject.getString(LOAD_APK)
                        MLog.info(TAG, "apk_url value is $load_apk")
                        if (load_apk == "1") {
                            //跳转至游戏中心
                            handleNavigationToGameCenter()
                        } else {//直接跳地址
                            ARouter.getInstance().build(Uri.parse(url)).navigation(mContext)
                        }
                    } else
                        if (url.isNotEmpty()) {
                            ARouter.getInstance().build(Uri.parse(url)).navigation(mContext)
                        }
                }
            }
            // Mirrors the image branch without the image. The tap target is the txt_content_ll
            // container rather than the card.
            TYPE_HAVE_LINK -> {
                holder as YYActHaveLinkVH
                holder.mTxtSendTime.text = DateUtils.getMsgFormatTime(item.publishTime, "yyyy-MM-dd HH:mm:ss")
                val jsonObject = JSONObject(item.content)
                //content
                var content = ""
                if (jsonObject.has(CONTENT)) {
                    content = jsonObject.getString(CONTENT)
                }
                //content_url
                var contentUrl = ""
                if (jsonObject.has(CONTENT_URL)) {
                    contentUrl = jsonObject.getString(CONTENT_URL)
                }
                MLog.info(TAG, "contentUrl value is $contentUrl")

                //url
                var url = ""
                if (jsonObject.has(URL)) {
                    url = jsonObject.getString(URL)
                }
                MLog.info(TAG, "url value is $url")
                holder.mBtnClickCheck.text = contentUrl
                holder.mTxtContent.text = content

                // Same click statistic and routing rules as the image row, using this bind's url
                // and jsonObject.
                holder.mRootView.safelyClicks {
                    MLog.error(TAG, "点击 have link")
                    //上报点击事件
                    val p = Property()
                    p.putString(KEY_1, item.customMsgId)
                    p.putString(TASK_ID, item.customMsgId)
                    p.putString(ENTRY_TYPE, "1")
                    ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("50804", "0003", p)

                    var load_apk = ""
                    val isHasApkUrl = jsonObject.has(LOAD_APK)
                    MLog.info(TAG, "isHasApkUrl value is $isHasApkUrl")
                    if (isHasApkUrl) {
                        load_apk = jsonObject.getString(LOAD_APK)
                        MLog.info(TAG, "apk_url value is $load_apk")
                        if (load_apk == "1") {
                            //跳转至游戏中心
                            handleNavigationToGameCenter()
                        } else {//直接跳地址
                            ARouter.getInstance().build(Uri.parse(url)).navigation(mContext)
                        }
                    } else
                        if (url.isNotEmpty()) {
                            ARouter.getInstance().build(Uri.parse(url)).navigation(mContext)
                        }
                }
            }
            // Text-only rows show just the time and content and get no click handling here.
            TYPE_ONLY_TEXT -> {
                holder as YYActOnlyTextVH
                holder.mTxtSendTime.text = DateUtils.getMsgFormatTime(item.publishTime, "yyyy-MM-dd HH:mm:ss")
                val jsonObject = JSONObject(item.content)
                var content = ""
                if (jsonObject.has(CONTENT)) {
                    content = jsonObject.getString("content")
                }
                holder.mTxtContent.text = content
            }
        }
    }

    /**
     * Opens the game center plugin through startPluginFromActivityHelper only when the network is
     * available and CoreFactory returns a game center core. With no network a toast is shown
     * instead. With network but a null core, nothing happens.
     */
    private fun handleNavigationToGameCenter() {
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            // The core is fetched a second time for the call. The null check guards only the first
            // fetch.
            if (CoreFactory.getCore(IGameCenterCore::class.java) != null) {
                CoreFactory.getCore(IGameCenterCore::class.java)!!.startPluginFromActivityHelper(mContext, "acthelper")
            }
        } else {
            Toast.makeText(mContext, "网络不给力", 0).show()
        }
    }

    /**
     * 适配器设置新数据
     */
    fun setData(list: List<ActivityMsgInfo>) {
        // The caller's list is copied rather than kept, so later changes to it do not reach the
        // adapter until setData runs again. notifyDataSetChanged then rebinds every visible row.
        // During that rebind holders can report NO_POSITION, which onViewAttachedToWindow skips.
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * have img
     */
    inner class YYActHaveImgVH(itemView: View) : OfficialActivityBaseVH(itemView) {
        /**
         * 发送时间
         */
        val mTxtSendTime: TextView = itemView.findViewById(R.id.sendTime)

        /**
         * 活动图片
         */
        val mImgAtyImg: ImageView = itemView.findViewById(R.id.atyImg)

        /**
         * 活动描述
         */
        val mTxtAtyDesc: TextView = itemView.findViewById(R.id.atyDesc)

        /**
         * 点击查看
         */
        val mBtnClickCheck: TextView = itemView.findViewById(R.id.clickCheck)

        /**
         * 点击区域
         */
        val mCardRootView: LinearLayout = itemView.findViewById(R.id.im_activity_card_ll)

        /**
         * 根布局
         */
        val mRootView: LinearLayout = itemView as LinearLayout
    }

    /**
     * 带链接的文本消息
     */
    inner class YYActHaveLinkVH(itemView: View) : OfficialActivityBaseVH(itemView) {
        /**
         * 发送时间
         */
        val mTxtSendTime: TextView = itemView.findViewById(R.id.sendTime)

        /**
         * 文本内容
         */
        val mTxtContent: TextView = itemView.findViewById(R.id.txt_content)

        /**
         * 点击查看
         */
        val mBtnClickCheck: TextView = itemView.findViewById(R.id.clickCheck)

        /**
         * 根布局
         */
        val mRootView: YYLinearLayout = itemView.findViewById(R.id.txt_content_ll)
    }

    /**
     * 只有文本消息
     */
    inner class YYActOnlyTextVH(itemView: View) : OfficialActivityBaseVH(itemView) {
        /**
         * 发送时间
         */
        val mTxtSendTime: TextView = itemView.findViewById(R.id.sendTime)

        /**
         * 文本内容
         */
        val mTxtContent: TextView = itemView.findViewById(R.id.txt_content)
    }
}
