/*
 * Defines the message-center binder that inflates item_msg_center_content1 and returns a holder
 * with no members of its own, so all of its binding comes from MessageTemplateBaseVH.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yy.mobile.plugin.main.R

class MessageTemplateDefaultVB : MessageTemplateBaseViewBinder<MessageTemplateDefaultVB.MsgTemplateDefaultVH>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateDefaultVH {
        // Passing false for attachToRoot leaves attaching the row to the list, while parent still
        // supplies its layout params.
        val view = inflater.inflate(R.layout.item_msg_center_content1, parent, false)
        return MsgTemplateDefaultVH(view)
    }

    class MsgTemplateDefaultVH(itemView: View) : MessageTemplateBaseVH(itemView) {
    }
}
