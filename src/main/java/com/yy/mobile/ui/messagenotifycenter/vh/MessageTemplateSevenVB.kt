/*
 * Binds message-center rows laid out by item_msg_center_content7, which show three image slots.
 * The holder finds msg_imgs_0 to msg_imgs_2 once, and on each bind it runs the base binding before
 * passing those views and messageImage to loadImageSet.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.yy.mobile.plugin.main.R
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

class MessageTemplateSevenVB : MessageTemplateBaseViewBinder<MessageTemplateSevenVB.MsgTemplateSevenVH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateSevenVH {
        val view = inflater.inflate(R.layout.item_msg_center_content7, parent, false)
        return MsgTemplateSevenVH(view)
    }

    class MsgTemplateSevenVH(itemView: View) : MessageTemplateBaseVH(itemView) {

        private val msgImg0 = itemView.findViewById<ImageView>(R.id.msg_imgs_0)
        private val msgImg1 = itemView.findViewById<ImageView>(R.id.msg_imgs_1)
        private val msgImg2 = itemView.findViewById<ImageView>(R.id.msg_imgs_2)
        /**
         * The list keeps the views in id order 0, 1, 2 and lives as long as the holder.
         */
        private val imgList = arrayListOf<ImageView>(msgImg0, msgImg1, msgImg2)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            loadImageSet(imgList, msg.messageImage)
        }
    }
}
