/*
 * Binds notification-center template messages to list rows. The binder hands each item to its
 * holder's bind, which fills in the title, rich-text content, formatted time and avatar, sets the
 * read or unread styling, reports an impression and attaches click listeners. A row click opens
 * the login dialog when the user is logged out. Otherwise it marks the message read locally and
 * through the notify-center core, sends click statistics, and routes through ARouter to
 * messageAction or to the default detail page with a Bundle of content, title and time. Subclasses
 * extend bind and may call setContentLines and loadImageSet for their own layouts, while the
 * shared timeSlotTool gates both click paths.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.kotlinex.does
import com.yy.mobile.plugin.main.R
import com.yy.mobile.richtext.RichTextManager
import com.yy.mobile.ui.messagenotifycenter.statistic.SysStatistic
import com.yy.mobile.util.ObjectTimeslotTool
import com.yy.mobile.util.StringUtils
import com.yy.mobile.util.TimeUtils
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage
import com.yymobile.core.statistic.IHiidoStatisticCore

import me.drakeet.multitype.ItemViewBinder

/**
 * 消息中心ViewBinder基类
 */
abstract class MessageTemplateBaseViewBinder<VH : MessageTemplateBaseViewBinder.MessageTemplateBaseVH> : ItemViewBinder<BaseTemplateMessage, VH>() {

    /**
     * Delegates all binding to the holder, so per-row behaviour is customized by overriding
     * MessageTemplateBaseVH.bind rather than this method.
     */
    override fun onBindViewHolder(holder: VH, templateMsg: BaseTemplateMessage) {
        holder.bind(templateMsg)
    }

    open class MessageTemplateBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            private const val TAG = "MessageTemplateBaseVH"
        }

        /**
         * Logging lambdas tagged with TAG, callable as plain functions by subclasses.
         */
        val printNormalLog = { text: String -> MessageNotifyCenterLog.i(TAG, text) }
        val printErrLog = { text: String -> MessageNotifyCenterLog.e(TAG, text) }

        /**
         * Passed to RichTextManager so message content is parsed for emoticons only.
         */
        protected val mFeature = arrayListOf(RichTextManager.Feature.EMOTICON)
        /**
         * Views are looked up once when the holder is created, and bind dereferences the ones it
         * uses without null checks.
         */
        protected val msgRedDotIcon = itemView.findViewById<ImageView>(R.id.msg_redhot_icon)
        protected val msgTitle = itemView.findViewById<TextView>(R.id.msg_content_title)
        protected val msgContent = itemView.findViewById<TextView>(R.id.msg_content_text)
        protected val msgPublicTime = itemView.findViewById<TextView>(R.id.msg_content_time)
        protected val msgHeadIcon = itemView.findViewById<ImageView>(R.id.msg_head_icon)
        protected val vDynamicContent = itemView.findViewById<View>(R.id.v_content_dynamic)
        protected val msgDynamicContent = itemView.findViewById<TextView>(R.id.msg_content_dynamic)
        protected val context: Context = itemView.context

        /**
         * Shared by both click listeners of this holder; while isProcessing is true, clicks on the
         * avatar and the row are ignored.
         */
        protected val timeSlotTool = ObjectTimeslotTool()

        /**
         * 将数据显示绑定到view中
         */
        open fun bind(msg: BaseTemplateMessage) {
            printNormalLog("bind msg = $msg")
            // Reports an impression on every bind, so a recycled row that is scrolled back into
            // view reports again.
            SysStatistic.sysNotifyShow(msg.messageId, msg.messageReportId)
            // A messageStatus of 1 means read; any other value gets the unread styling.
            setMessageStatus(msg.msgClassify, msg.messageStatus == 1)
            // Merged messages (isMerge == 1) show the group title instead of the individual
            // message title.
            msgTitle.text = if (msg.isMerge == 1) msg.title else msg.messageTitle
            // Cleared first because holders are recycled; without this, a message with null or
            // empty content would keep the previous row's text.
            msgContent.text = ""
            msg.messageContent?.isNotEmpty()?.does {
                // Turns the escaped line-feed entity in the raw content into real newlines before
                // emoticon parsing.
                val finalString = msg.messageContent.replace("&#x0A;", "\n")
                msgContent.text = RichTextManager.getInstance().getSpannableString(context, finalString, mFeature)
            }
            msgPublicTime.text = TimeUtils.getFormatTimeString(msg.messageTime, "year/mon/day hour:min")
            // Icons are chosen in this order: iconUrl, then iconUid, then the system default. The
            // placeholder is set before Glide loads, so the previous image is not shown while
            // loading.
            if (msg.iconUrl != null) {
                msgHeadIcon.setImageResource(R.drawable.default_portrait)
                Glide.with(context).load(msg.iconUrl).into(msgHeadIcon)
            } else if (msg.iconUid != null) {
                // Only a nonzero parsed uid triggers a user-info request; this branch sets no
                // image itself.
                val uid = StringUtils.safeParseLong(msg.iconUid)
                if (uid != 0L) {
                    CoreManager.getUserCore().requestDetailUserInfo(uid, false)
                }
            } else {
                msgHeadIcon.setImageResource(R.drawable.main_sys_default_icon)
            }
            // Listeners are reattached on every bind so their closures capture the current message
            // rather than one from an earlier use of the recycled holder.
            initListener(msg)
        }

        /**
         * 设置分类、循环列表的消息是否已读的状态显示
         */
        protected fun setMessageStatus(msgClassifyId: String, isRead: Boolean) {
            printNormalLog("setMessageStatus msgClassifyId = $msgClassifyId, isRead = $isRead")
            // Classify "0" always uses the white background and shows the red dot while unread.
            // Every other classify hides the dot and marks unread rows with the yellow background
            // instead.
            when (msgClassifyId) {
                "0" -> {
                    itemView.setBackgroundResource(R.drawable.bg_profile_white_btn_slector)
                    msgRedDotIcon.visibility = if (isRead) View.GONE else View.VISIBLE
                }
                else -> {
                    msgRedDotIcon.visibility = View.GONE
                    isRead.does({
                        itemView.setBackgroundResource(R.drawable.bg_profile_white_btn_slector)
                    }, {
                        itemView.setBackgroundResource(R.drawable.bg_profile_yellow_btn_selector)
                    })
                }
            }
        }

        private fun initListener(msg: BaseTemplateMessage) {
            // Clearing the listener when iconAction is null or empty stops a recycled row from
            // keeping the previous message's avatar navigation.
            msg.iconAction.isNullOrEmpty().does({
                msgHeadIcon.setOnClickListener(null)
            }, {
                msgHeadIcon.setOnClickListener {
                    if (timeSlotTool.isProcessing) return@setOnClickListener
                    ARouter.getInstance().build(Uri.parse(msg.iconAction)).navigation(context)
                }
            })

            itemView.setOnClickListener {
                if (timeSlotTool.isProcessing) return@setOnClickListener

                //未登录，弹登录框登录
                if (!LoginUtil.isLogined()) {
                    (CoreApiManager.getInstance().getApi(BaseActivityApi::class.java) as BaseActivityApi).showLoginDialog(context as? Activity)
                    return@setOnClickListener
                }
                // Updates the in-memory item so a later rebind shows it as read; the core call
                // below records the same message id as read.
                msg.messageStatus = 1
                // Extras for the target page; messageDetailAction is added only when the content
                // is non-empty.
                val bundle = Bundle().apply {
                    putString("content", msg.messageContent)
                    putInt("messageTemplateId", msg.templateId)
                    msg.messageContent?.isNotEmpty()?.does {
                        putString("messageDetailAction", msg.messageDetailAction)
                    }
                    putString("title", if (msg.isMerge == 1) msg.title else msg.messageTitle)
                    putString("time", TimeUtils.getFormatTimeString(msg.messageTime, "year/mon/day hour:min"))
                }
                clickEventForHiido(msg)
                CoreFactory.getCore(IMessageNotifyCenterCore::class.java).updateMessageNotifyCenterStatusByMessageID(msg.messageId)

                // A null or empty messageAction falls back to the built-in detail page. With an
                // action present and classifyId 6, the bundle also gets extra_key_play_from = 15
                // before routing.
                val jumpUrl = if (msg.messageAction.isNullOrEmpty()) {
                    Uri.parse("yymobile://MessageCenter/MessageDetailPage")
                } else {
                    if (msg.classifyId == 6L) {
                        bundle.putInt("extra_key_play_from", 15)
                    }
                    Uri.parse(msg.messageAction)
                }

                printNormalLog("initListener jumpUrl = $jumpUrl")

                // Both branches navigate with the same bundle, so custom actions also receive
                // content, title and time.
                ARouter.getInstance().build(jumpUrl).with(bundle).navigation(context)
            }
        }

        /**
         * classifyId 12 shows content with no line limit, and every other classify is capped at
         * two lines. bind does not call this, so subclasses must call it themselves.
         */
        fun setContentLines(msg: BaseTemplateMessage) {
            if (msg.classifyId == 12L) {
                msgContent.maxLines = Int.MAX_VALUE
            } else {
                msgContent.maxLines = 2
            }
        }

        /**
         * 加在imgViews
         * @param imgViews ImageView列表
         * @param urls 图片url
         */
        fun loadImageSet(imgViews: List<ImageView>?, urls: List<String>?) {
            // If either list is null or empty, the call does nothing.
            if (imgViews == null || imgViews.isEmpty() || urls == null || urls.isEmpty()) {
                printNormalLog("loadImageSet imgViews or urls is null")
                return
            }

            // Loads min(imgViews.size, urls.size) images. For example, 3 views and 5 urls fill all
            // 3 views, while 4 views and 2 urls leave the last 2 views untouched.
            val count = if (imgViews.size > urls.size) urls.size else imgViews.size
            printNormalLog("loadImageSet count = $count")
            (0 until count).forEach {
                imgViews[it].setImageResource(R.drawable.default_live_drawable)
                val url = urls[it]
                Glide.with(imgViews[it].context).load(url).into(imgViews[it])
            }
        }

        /**
         * hiido统计
         */
        fun clickEventForHiido(msg: BaseTemplateMessage?) {
            if (msg == null) {
                printErrLog("clickEventForHiido msg is null")
                return
            }
            printNormalLog("clickEventForHiido msg = $msg")

            // The system category sends event 1803/0007 with the classifyId as the property key
            // and "1" as its value, then sends the system-notify click report.
            if ("0" == msg.msgClassify) {
                //系统分类点击消息中心打点
                val statisticsProperty = Property()
                statisticsProperty.putString(msg.classifyId.toString(), "1")
                CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("1803", "0007", statisticsProperty)

                SysStatistic.clickSysNotify(msg.messageId, msg.messageReportId)
            } else {
                //兴趣标签（关注）/ 关注分类点击消息中心打点
                if (msg.messageType == null) return
                // Only messageType values 1 through 6 yield a key. For example, "4" gives 4, "9"
                // gives -1, and "abc" throws, is caught and gives -1; in both -1 cases no event is
                // sent.
                val key1 = try {
                    Integer.parseInt(msg.messageType!!).let { msgType -> if (1 <= msgType && 6 >= msgType) Integer.parseInt(msg.messageType!!) else -1 }
                } catch (e: Exception) {
                    printErrLog("clickEventForHiido String to Int fail")
                    -1
                }
                if (key1 != -1) {
                    // Sends event 52404/0002 with the type, the message source id and the current
                    // login uid.
                    val statisticsProperty = Property()
                    statisticsProperty.putString("key1", key1.toString())
                    statisticsProperty.putString("key2", msg.messageSrcId)
                    statisticsProperty.putString("key3", LoginUtil.getUid().toString())
                    CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52404", "0002", statisticsProperty)
                }
            }
        }
    }
}
