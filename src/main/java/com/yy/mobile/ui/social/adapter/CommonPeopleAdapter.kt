/*
 * Renders one person card from the PeopleItemInfo wrapped in the adapter's item data, as a
 * single-row module placed by a SingleLayoutHelper. onCreateViewHolder inflates the card layout,
 * and onBindViewHolder fills in the avatar, name, live icon, watched title, age and gender badge,
 * description, and distance with active time. Binding also sets a click handler that opens the
 * person page and sends a statistics event. The view type is the data's moduleType, so another
 * module of the same type can reuse a holder; for that reason each bind branch sets both
 * visibility states and the padding rather than relying on the inflated defaults.
 */
package com.yy.mobile.ui.social.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.DimenConverter
import com.yy.mobile.util.FP
import com.yymobile.core.CoreManager
import com.yymobile.core.social.data.PeopleItemInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

open class CommonPeopleAdapter : MultiAdapter<ItemTypeData<PeopleItemInfo>, RecyclerView.ViewHolder>() {

    /**
     * The whole card is one item, so this module always has exactly one row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is CommonPeopleVH) {
            val mInfo = data.data
            // With no wrapped item or no context nothing is bound, and a reused holder keeps its
            // previous content and click listener.
            if (mInfo != null && context != null) {
                // The listener is replaced on each bind and captures this mInfo, so a tap acts on
                // the item bound most recently.
                holder.itemView.findViewById<YYRelativeLayout>(R.id.near_by_people_container).setOnClickListener {
                    NavigationUtils.toPersonPage(context, mInfo.uid)
                    // The event carries the uid as key1, pos as key2 and meter as key3, each as a
                    // string; the two event codes are passed through unchanged.
                    val property = Property()
                    property.putString("key1", mInfo.uid.toString())
                    property.putString("key2", mInfo.pos.toString())
                    property.putString("key3", mInfo.meter)
                    CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52302", "0002", property)
                }
                var avatar: String? = mInfo.avatar
                // R.drawable.default_portrait is given to the loader as the default image for this
                // avatar view.
                ImageLoader.loadImage(avatar, holder.itemView.findViewById<CircleImageView>(R.id.near_by_people_avatar), ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
                holder.itemView.findViewById<YYTextView>(R.id.near_by_people_name).text = mInfo.name
                // For liveType 3, the name gets 15dp of right padding, converted to pixels for
                // this context's density, the live icon shows and the title is hidden.
                if (mInfo.liveType == 3){
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_name).setPadding(0, 0, DimenConverter.dip2px(context, 15f), 0)
                    holder.itemView.findViewById<RecycleImageView>(R.id.near_by_people_living).visibility = View.VISIBLE
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_title).visibility = View.GONE
                }else{
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_name).setPadding(0, 0, 0, 0)
                    holder.itemView.findViewById<RecycleImageView>(R.id.near_by_people_living).visibility = View.GONE
                    if (!FP.empty(mInfo.title) && mInfo.liveType == 1) {
                        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_title).visibility = View.VISIBLE
                        // The title is shown after a fixed label prefix.
                        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_title).text = "正在看：" + mInfo.title
                    } else {
                        holder.itemView.findViewById<YYTextView>(R.id.near_by_people_title).visibility = View.GONE
                    }
                }
                // The string template converts age to text whatever its type.
                holder.itemView.findViewById<YYTextView>(R.id.near_by_people_age).text = "${mInfo.age}"
                // Only sex 1 gets the male icon and background; every other value, including 0,
                // gets the female pair.
                if (mInfo.sex == 1) {
                    holder.itemView.findViewById<RecycleImageView>(R.id.near_by_people_gender_icon).setImageResource(R.drawable.gender_icon_male)
                    holder.itemView.findViewById<YYRelativeLayout>(R.id.rl_near_by_people_age).setBackgroundResource(R.drawable.person_page_bog_and_age_bg_corner)
                } else {
                    holder.itemView.findViewById<RecycleImageView>(R.id.near_by_people_gender_icon).setImageResource(R.drawable.gender_icon_female)
                    holder.itemView.findViewById<YYRelativeLayout>(R.id.rl_near_by_people_age).setBackgroundResource(R.drawable.person_page_gril_and_age_bg_corner)
                }
                holder.itemView.findViewById<YYTextView>(R.id.near_by_people_desc).text = mInfo.desc
                // Distance, dot and active time show or hide together. Both distance and time must
                // be non-empty, so a distance without a time hides all three.
                if (!FP.empty(mInfo.distance) && !FP.empty(mInfo.time)) {
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_distance).visibility = View.VISIBLE
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_distance).text = mInfo.distance
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_dot).visibility = View.VISIBLE
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_active_time).visibility = View.VISIBLE
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_active_time).text = mInfo.time
                } else {
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_distance).visibility = View.GONE
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_dot).visibility = View.GONE
                    holder.itemView.findViewById<YYTextView>(R.id.near_by_people_active_time).visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with a null root drops the layout root's own layout_ attributes, so the card
        // gets default layout params when it is added to the list.
        val view = LayoutInflater.from(context).inflate(R.layout.item_near_by_people_content, null, false)
        return CommonPeopleVH(view)
    }

    /**
     * The type comes from moduleType rather than from position, so this module's only row uses it.
     */
    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class CommonPeopleVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * SingleLayoutHelper places exactly one item, which matches the row count of 1.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }
}
