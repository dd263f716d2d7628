/*
 * Binds template 12 messages. It shows either one image or the messageSrcContent as rich text, and
 * never both. When messageImage is empty, the inherited dynamic-content views are made visible and
 * filled with the source text. The text has its entity line breaks converted and is rendered at
 * 11dp.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.yy.mobile.kotlinex.does
import com.yy.mobile.plugin.main.R
import com.yy.mobile.richtext.RichTextManager
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

/**
 * desc: 模板十二：富文本
 */
class MessageTemplateTwelveVB : MessageTemplateBaseViewBinder<MessageTemplateTwelveVB.MsgTemplateTwelveVH>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateTwelveVH = MsgTemplateTwelveVH(inflater.inflate(R.layout.item_msg_center_content_interact1, parent, false))

    class MsgTemplateTwelveVH(itemView: View) : MessageTemplateBaseViewBinder.MessageTemplateBaseVH(itemView) {
        private val msgImg = itemView.findViewById<ImageView>(R.id.msg_content_img)
        // A single-element list, so the one image view can go through loadImageSet.
        private val imgList = arrayListOf(msgImg)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            // 无图时显示富文本内容
            if (msg.messageImage.isNullOrEmpty()) {
                // A null messageSrcContent skips this block through the safe call. The non-empty
                // result gates it through does.
                msg.messageSrcContent?.isNotEmpty()?.does {
                    vDynamicContent.visibility = View.VISIBLE
                    msgDynamicContent.visibility = View.VISIBLE
                    msgDynamicContent.text = msg.messageSrcContent
                            ?.replace("&#x0A;", "\n")
                            ?.let {
                                val context = context
                                // Converts 11dp to whole pixels. For example, at density 3.0 this
                                // is 33, and toInt drops any fraction.
                                val fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11F, context.resources.displayMetrics).toInt()
                                RichTextManager.getInstance().getSpannableString(context, it, mFeature, fontSize)
                            }
                }
            } else {
                // Hides the rich-text views so a recycled holder that last showed template 12 text
                // does not keep showing it next to the image.
                vDynamicContent.visibility = View.GONE
                msgDynamicContent.visibility = View.GONE
                loadImageSet(imgList, msg.messageImage)
            }
        }
    }
}
