package com.yy.mobile.ui.home.bubble

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.NavigationUtils
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.im.request.UpdateImBubbleMsgAction
import com.yymobile.core.statistic.IHiidoStatisticCore

import me.drakeet.multitype.ItemViewBinder

import org.jetbrains.anko.sdk19.coroutines.onClick

class ImBubbleVB(var onDismiss: () -> Unit): ItemViewBinder<ImBubbleInfo, ImBubbleVB.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val bubbleItem: TextView = itemView.findViewById(R.id.item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.item_im_bubble_msg, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ImBubbleInfo) {
        var drawableLeft = 0
        when(item.msgType) {
            item.IM_BUBBLE_ATTENTION -> {
                drawableLeft = R.drawable.im_bubble_attention_ico
            }
            item.IM_BUBBLE_PK -> {
                drawableLeft = R.drawable.im_bubble_pk_ico
            }
            item.IM_BUBBLE_COMMENT -> {
                drawableLeft = R.drawable.im_bubble_comment_ico
            }
            item.IM_BUBBLE_LIKE -> {
                drawableLeft = R.drawable.im_bubble_like_ico
            }
            else -> {
                holder.bubbleItem.visibility = View.GONE
            }
        }

        holder.bubbleItem.setCompoundDrawablesWithIntrinsicBounds(drawableLeft,0,0, 0)
        holder.bubbleItem.text = if (item.msgNums > 99) "99+" else item.msgNums.toString()
        holder.bubbleItem.onClick {
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(),
                    "50022", "0002")
            YYStore.dispatch(UpdateImBubbleMsgAction())
            NavigationUtils.toMyMessage(holder.bubbleItem.context)
            onDismiss()
        }
    }

}
