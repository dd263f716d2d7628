/*
 * Binds template 2 messages. It sets the subtitle text as given, with no rich-text processing, and
 * then applies the base class's setContentLines to the same message.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yy.mobile.plugin.main.R
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

/**
 * desc: 模板二
 */
class MessageTemplateTwoVB : MessageTemplateBaseViewBinder<MessageTemplateTwoVB.MsgTemplateTwoVH>(){

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateTwoVH = MsgTemplateTwoVH(inflater.inflate(R.layout.item_msg_center_content2, parent, false))

    class MsgTemplateTwoVH(itemView: View) : MessageTemplateBaseViewBinder.MessageTemplateBaseVH(itemView) {
        private val msgSubContent = itemView.findViewById<TextView>(R.id.msg_content_subtitle)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            msgSubContent.text = msg.messageSubContent
            setContentLines(msg)
        }
    }

}
