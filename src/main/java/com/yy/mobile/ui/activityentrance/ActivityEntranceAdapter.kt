package com.yy.mobile.ui.activityentrance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.yy.mobile.plugin.main.R
import com.yymobile.core.activity.ActivityEntrance

/**
 * The activity entrances of the carousel, one image each with a close button. With infinite
 * swipe and more than one entrance, a copy of the first entrance trails the last, so the carousel
 * can scroll on and jump back to the start unseen.
 */
@Suppress("UNUSED_PARAMETER")
class ActivityEntranceAdapter(
    fragmentManager: FragmentManager,
    entranceType: Int,
    private val onClick: (ActivityEntrance) -> Unit,
    private val onClose: (ActivityEntrance) -> Unit,
    private val canInfiniteSwipe: Boolean
) : RecyclerView.Adapter<ActivityEntranceAdapter.ViewHolder>() {

    /**
     * Only setData assigns it, always with a whole new list.
     */
    var mData: List<ActivityEntrance> = emptyList()
        private set

    fun setData(data: List<ActivityEntrance>) {
        mData = data
        // Full refresh: the item count, and with it the trailing copy, may change with the list.
        notifyDataSetChanged()
    }

    /**
     * Example: three entrances with infinite swipe give four items, the fourth a copy of the
     * first; a single entrance gives one.
     */
    override fun getItemCount(): Int = if (canInfiniteSwipe && mData.size > 1) mData.size + 1 else mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_activity_entrance, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 3 of three entrances maps to index 0, the trailing copy. With no data the count
        // is zero, so nothing is bound.
        val entrance = mData[position % mData.size]
        Glide.with(holder.image).load(entrance.image).into(holder.image)
        holder.image.setOnClickListener { onClick(entrance) }
        holder.close.setOnClickListener {
            // The listener sees the list before the entrance leaves it.
            onClose(entrance)
            // Filtered by identity, so only this instance leaves even if an equal entry exists.
            setData(mData.filter { it !== entrance })
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.activity_entrance_item_img)
        val close: ImageView = itemView.findViewById(R.id.activity_entrance_item_close)
    }
}
