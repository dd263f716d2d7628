/*
 * Binds message-center rows laid out by item_msg_center_content8, which show three image slots.
 * The holder looks up the three views once when it is built, runs the base binding and then hands
 * the views and the message's messageImage to loadImageSet.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.yy.mobile.plugin.main.R
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

class MessageTemplateEightVB : MessageTemplateBaseViewBinder<MessageTemplateEightVB.MsgTemplateEightVH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateEightVH {
        val view = inflater.inflate(R.layout.item_msg_center_content8, parent, false)
        return MsgTemplateEightVH(view)
    }

    class MsgTemplateEightVH(itemView: View) : MessageTemplateBaseVH(itemView) {

        private val msgImg0 = itemView.findViewById<ImageView>(R.id.msg_imgs_0)
        private val msgImg1 = itemView.findViewById<ImageView>(R.id.msg_imgs_1)
        private val msgImg2 = itemView.findViewById<ImageView>(R.id.msg_imgs_2)
        /**
         * The list is built once per holder in id order 0, 1, 2, so each later bind reuses these
         * same views.
         */
        private val imgList = arrayListOf<ImageView>(msgImg0, msgImg1, msgImg2)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            loadImageSet(imgList, msg.messageImage)
        }
    }
}
