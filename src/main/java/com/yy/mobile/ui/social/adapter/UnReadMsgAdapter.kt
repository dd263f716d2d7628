/*
 * A MultiAdapter module of exactly one cell, a centred TextView. onBindViewHolder reads the unread
 * count from the module data and picks the text from it. Any tap on the cell opens the user's
 * messages through NavigationUtils. The cell reports the module's type as its view type and is
 * laid out by a SingleLayoutHelper.
 */
package com.yy.mobile.ui.social.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.utils.NavigationUtils

/**
 * Single-cell module (moduleType 212) telling how many private messages are unread (the module's
 * data, a number); a tap opens the messages.
 */
class UnReadMsgAdapter : MultiAdapter<ItemTypeData<Any>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val text = TextView(context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        text.gravity = Gravity.CENTER
        // These paddings are raw pixels, not dp, so the spacing looks smaller on denser screens.
        text.setPadding(0, 24, 0, 24)
        return UnReadMsgVH(text)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any Number is truncated to an int, so 3.7 shows as 3. Null or non-numeric data counts as
        // 0 and shows the no-messages text.
        val count = (data.data as? Number)?.toInt() ?: 0
        (holder.itemView as TextView).text = if (count > 0) "你有${count}条未读消息" else "暂无未读消息"
        // The listener is set again on every bind and does the same thing whatever the count is.
        holder.itemView.setOnClickListener {
            NavigationUtils.toMyMessage(context)
        }
    }

    override fun setItemViewType(position: Int): Int {
        // The view type is the module type, so recycled holders are shared only within that module
        // type.
        return data.moduleType
    }

    class UnReadMsgVH(view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
