/*
 * Binds message-center rows laid out by item_msg_center_content4, which show a single image slot.
 * The holder looks up msg_content_img once, wraps it in a one-element list and, after the base
 * binding, passes that list with messageImage to loadImageSet.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.yy.mobile.plugin.main.R
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

class MessageTemplateFourVB : MessageTemplateBaseViewBinder<MessageTemplateFourVB.MsgTemplateFourVH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateFourVH {
        val view = inflater.inflate(R.layout.item_msg_center_content4, parent, false)
        return MsgTemplateFourVH(view)
    }

    override fun onBindViewHolder(holder: MsgTemplateFourVH, templateMsg: BaseTemplateMessage) {
    }

    class MsgTemplateFourVH(itemView: View) : MessageTemplateBaseVH(itemView) {

        private val msgImg = itemView.findViewById<ImageView>(R.id.msg_content_img)
        /**
         * The lone view is still wrapped in a list so that it can go through the same loadImageSet
         * call the multi-image holders use.
         */
        private val imgList = arrayListOf<ImageView>(msgImg)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            loadImageSet(imgList, msg.messageImage)
        }
    }
}
