/*
 * A list adapter that shows channels as rows with an ID, a name and a logo, and joins the channel
 * the user taps. Rows are reused through a ViewHolder stored in each view's tag. setData only
 * appends to the backing list, and getData hands out that same list. Each bind reports an exposure
 * event, and each click reports a click event carrying the channel's sid.
 */
package com.yy.mobile.ui.profile.personal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.plugin.homepage.core.IHomePageDartsApi
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.home.image.GlideImageManager
import com.yymobile.core.live.livecore.JoinChannelIntent
import com.yymobile.core.statistic.IBaseHiidoStatisticCore

class CallChannelAdapter(val mContext: Context) : BaseAdapter() {

    /**
     * Only grows: nothing here removes entries, so passing the same list twice shows every channel
     * twice.
     */
    private val mAllData = mutableListOf<CallChannelInfo>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: ViewHolder
        val convertView1: View
        if (convertView == null) {
            convertView1 = LayoutInflater.from(mContext).inflate(R.layout.layout_mychannel_item_newstyle, parent, false)
            holder = ViewHolder().apply {
                asid = convertView1.findViewById(R.id.TxChannelId)
                title = convertView1.findViewById(R.id.TxChannelName)
                logo = convertView1.findViewById(R.id.iv_logo)
            }
            // Hidden once at inflation; recycled rows keep it hidden, so binding never touches it.
            convertView1.findViewById<View>(R.id.livingIcon).visibility = View.GONE
            convertView1.tag = holder
        } else {
            convertView1 = convertView
            holder = convertView1.tag as ViewHolder
        }

        // Null when the position is out of range; the row then keeps whatever text and logo the
        // recycled view last showed.
        val channel = getItem(position)
        if (channel != null) {
            holder.asid?.text = channel.sid.toString()
            holder.title?.text = channel.name
            GlideImageManager.loadImage(mContext, channel.logo, holder.logo, R.drawable.channel_icon_default_newstyle)
        }

        // Sent on every bind, including rebinds while scrolling, so one row can be counted many
        // times.
        IHomePageDartsApi.getCore(IBaseHiidoStatisticCore::class.java).apply {
            sendEventStatistic(CALL_CHANNEL_EVENT_ID, CALL_CHANNEL_EXPOSE_LABEL_ID)
        }

        // Set again on each bind, so a recycled row joins the channel it shows now and not an
        // earlier one.
        convertView1.setOnClickListener {
            channel?.apply {
                val intent = JoinChannelIntent.instance(sid, ssid).build()
                intent.joinChannel(mContext)

                IHomePageDartsApi.getCore(IBaseHiidoStatisticCore::class.java).sendEventStatistic(
                    CALL_CHANNEL_EVENT_ID,
                    CALL_CHANNEL_CLICK_LABEL_ID, Property().apply {
                        putString("sid", sid.toString())
                    })
            }
        }

        return convertView1
    }

    fun setData(list: MutableList<CallChannelInfo>) {
        // Does not notify the list, so the caller must call notifyDataSetChanged for new rows to
        // appear.
        mAllData.addAll(list)
    }

    fun getData(): MutableList<CallChannelInfo> {
        return mAllData
    }

    /**
     * For example, with 3 items, position 3 or -1 gives null instead of throwing.
     */
    override fun getItem(position: Int): CallChannelInfo? =
        if (position in 0 until mAllData.size) {
            mAllData[position]
        } else {
            null
        }

    /**
     * Every row reports id 0.
     */
    override fun getItemId(position: Int): Long = 0L

    override fun getCount(): Int = mAllData.size

    class ViewHolder {
        var asid: TextView? = null
        var title: TextView? = null
        var logo: ImageView? = null
    }

    companion object {
        const val CALL_CHANNEL_EVENT_ID = "50209"
        const val CALL_CHANNEL_EXPOSE_LABEL_ID = "0007"
        const val CALL_CHANNEL_CLICK_LABEL_ID = "0008"
    }

}
