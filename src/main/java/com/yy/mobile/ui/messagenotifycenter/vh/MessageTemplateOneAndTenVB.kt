/*
 * Binds message-center rows for templates one and ten, using the same item_msg_center_content1
 * layout as the default binder. Its holder is an inner class, so it holds a reference to its
 * binder, and after the base binding it calls setContentLines with the message.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yy.mobile.plugin.main.R
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

class MessageTemplateOneAndTenVB : MessageTemplateBaseViewBinder<MessageTemplateOneAndTenVB.MsgTemplateOneVH>() {

    companion object {
        private const val TAG = "MessageTemplateOneAndTenVB"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateOneVH {
        val view = inflater.inflate(R.layout.item_msg_center_content1, parent, false)
        return MsgTemplateOneVH(view)
    }

    /**
     * Being inner, each holder keeps a reference to the binder that created it.
     */
    inner class MsgTemplateOneVH(itemView: View) : MessageTemplateBaseVH(itemView) {
        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            setContentLines(msg)
        }
    }
}
