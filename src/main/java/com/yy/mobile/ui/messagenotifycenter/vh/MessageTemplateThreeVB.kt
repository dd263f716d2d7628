/*
 * Binds notification messages of templates 3 and 5 into a layout with a subtitle and one image,
 * after the base holder binds the shared fields. For template 3 it loads messageSubContentImage
 * and sets the subtitle, which becomes rich text when classifyId is 6. For template 5 it only
 * loads messageImage into the same image view.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.yy.mobile.plugin.main.R
import com.yy.mobile.richtext.RichTextManager
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

/**
 * desc: 模板三
 */
class MessageTemplateThreeVB : MessageTemplateBaseViewBinder<MessageTemplateThreeVB.MsgTemplateThreeVH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateThreeVH = MsgTemplateThreeVH(inflater.inflate(R.layout.item_msg_center_content3, parent, false))

    class MsgTemplateThreeVH(itemView: View) : MessageTemplateBaseViewBinder.MessageTemplateBaseVH(itemView) {

        private val msgSubContent = itemView.findViewById<TextView>(R.id.msg_content_subtitle)
        private val msgImg = itemView.findViewById<ImageView>(R.id.msg_content_img)

        // Wraps the single image view in a list so it can be passed to loadImageSet.
        private val imgList = arrayListOf(msgImg)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            // Only ids 3 and 5 do anything here, since the linker sends this binder ids 3 and 5
            // when msgClassify is not "1".
            when (msg.templateId) {
                3 -> {
                    loadImageSet(imgList, msg.messageSubContentImage)
                    // classifyId为6时，非空内容需经过RichText处理
                    val content: CharSequence? = if (msg.classifyId == 6L) {
                        // Null or empty content is passed through unchanged, so only non-empty
                        // text reaches RichTextManager.
                        if (msg.messageSubContent.isNullOrEmpty()) {
                            msg.messageSubContent
                        } else {
                            RichTextManager.getInstance().getSpannableString(context, msg.messageSubContent, mFeature)
                        }
                    } else {
                        msg.messageSubContent
                    }

                    msgSubContent.text = content
                }
                5 -> loadImageSet(imgList, msg.messageImage)
            }
        }

    }
}
