/*
 * Binds message-center rows laid out by item_msg_center_content9, which have four image slots. The
 * holder resolves msg_imgs_0 through msg_imgs_3 once at construction, runs the base binding and
 * then passes the four views, in that order, with messageImage to loadImageSet.
 */
package com.yy.mobile.ui.messagenotifycenter.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.yy.mobile.plugin.main.R
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage

class MessageTemplateNineVB : MessageTemplateBaseViewBinder<MessageTemplateNineVB.MsgTemplateNineVH>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgTemplateNineVH {
        val view = inflater.inflate(R.layout.item_msg_center_content9, parent, false)
        return MsgTemplateNineVH(view)
    }

    class MsgTemplateNineVH(itemView: View) : MessageTemplateBaseVH(itemView) {

        private val msgImg0 = itemView.findViewById<ImageView>(R.id.msg_imgs_0)
        private val msgImg1 = itemView.findViewById<ImageView>(R.id.msg_imgs_1)
        private val msgImg2 = itemView.findViewById<ImageView>(R.id.msg_imgs_2)
        private val msgImg3 = itemView.findViewById<ImageView>(R.id.msg_imgs_3)
        /**
         * The list holds the four views in id order 0 to 3 and is built once per holder, so each
         * bind of a recycled row reuses it.
         */
        private val imgList = arrayListOf<ImageView>(msgImg0, msgImg1, msgImg2, msgImg3)

        override fun bind(msg: BaseTemplateMessage) {
            super.bind(msg)
            loadImageSet(imgList, msg.messageImage)
        }
    }
}
