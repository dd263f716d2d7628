/*
 * Binds interactive message-center rows from item_msg_center_content_interact, which have a
 * subtitle and one image. After the base binding, the holder branches on templateId. Template 3
 * shows messageSubContentImage and a subtitle, and template 5 shows only messageImage. Any other
 * id leaves both views as they were.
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

class MessageTemplateInteractVB : MessageTemplateBaseViewBinder<MessageTemplateInteractVB.MsgTemplateInteractVH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateInteractVH {
        val view = inflater.inflate(R.layout.item_msg_center_content_interact, parent, false)
        return MsgTemplateInteractVH(view)
    }

    class MsgTemplateInteractVH(itemView: View) : MessageTemplateBaseVH(itemView) {

        private val msgSubContent = itemView.findViewById<TextView>(R.id.msg_content_subtitle)
        private val msgImg = itemView.findViewById<ImageView>(R.id.msg_content_img)
        private val imgList = arrayListOf<ImageView>(msgImg)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            // For example, templateId 3 with classifyId 6 and a non-empty subtitle goes through
            // RichTextManager, and templateId 3 with classifyId 2 gets the raw string.
            when (msg.templateId) {
                3 -> {
                    loadImageSet(imgList, msg.messageSubContentImage)
                    // Only category 6 parses its sub content as rich text
                    msgSubContent.text = if (msg.classifyId == 6L) {
                        // A null or empty subtitle skips RichTextManager and is assigned as is, so
                        // the parser is never called on missing text.
                        if (msg.messageSubContent.isNullOrEmpty()) {
                            msg.messageSubContent
                        } else {
                            // The spannable is built with the holder's context and mFeature, both
                            // of which come from the base holder.
                            RichTextManager.getInstance().getSpannableString(context, msg.messageSubContent, mFeature);
                        }
                    } else {
                        msg.messageSubContent
                    }
                }
                // Template 5 loads its picture from messageImage rather than
                // messageSubContentImage and never writes to the subtitle view.
                5 -> {
                    loadImageSet(imgList, msg.messageImage)
                }
                else -> {}
            }
        }
    }
}
