/*
 * Binds message-center rows laid out by item_msg_center_content6, which show two image slots. The
 * holder finds msg_imgs_0 and msg_imgs_1 once, and after the base binding it passes both views
 * with messageImage to loadImageSet.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.yy.mobile.plugin.main.R
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

class MessageTemplateSixVB : MessageTemplateBaseViewBinder<MessageTemplateSixVB.MsgTemplateSixVH>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateSixVH {
        val view = inflater.inflate(R.layout.item_msg_center_content6, parent, false)
        return MsgTemplateSixVH(view)
    }

    class MsgTemplateSixVH(itemView: View) : MessageTemplateBaseVH(itemView) {

        private val msgImg0 = itemView.findViewById<ImageView>(R.id.msg_imgs_0)
        private val msgImg1 = itemView.findViewById<ImageView>(R.id.msg_imgs_1)
        /**
         * The two views are kept in id order 0 then 1, and the list is built once for each holder.
         */
        private val imgList = arrayListOf<ImageView>(msgImg0, msgImg1)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            loadImageSet(imgList, msg.messageImage)
        }
    }
}
