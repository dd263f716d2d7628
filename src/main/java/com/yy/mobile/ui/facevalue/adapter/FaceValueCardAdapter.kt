/*
 * Feeds a stack of anchor cards to a RecyclerView from one mutable list. setData replaces or
 * extends that list and rebinds everything. The holder bound at position 0 becomes the top card
 * that getViewHolder and getCurrentViewHolder return. mExposedData links the two paths: setData
 * clears it on a new page, and binding uses it to report each top card once.
 */
package com.yy.mobile.ui.facevalue.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView

import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.facevalue.CustomRecyclerView
import com.yy.mobile.ui.facevalue.widget.CardBaseAdapter
import com.yy.mobile.util.log.MLog

class FaceValueCardAdapter(val recyclerView: CustomRecyclerView, val context: Context, private val onItemClickLister: (Beauty.AnchorInfo) -> Unit)
    : CardBaseAdapter<Beauty.AnchorInfo>(), LifecycleObserver {
    private var mLifecycleEvent = Lifecycle.Event.ON_ANY
    companion object {
        const val TAG = "FaceValueCardAdapter"
        const val LIVING = 1;
    }

    // More cards are wanted once three or fewer remain
    fun needQueryFlingData() = 0 <= mCardDatas.count() && 3 >= mCardDatas.count()

    override fun getData() = mCardDatas

    override fun getCurrentViewHolder() = mTopCardViewHolder

    private var mCardDatas= mutableListOf<Beauty.AnchorInfo>()

    fun setData(list: List<Beauty.AnchorInfo>, isResetPage: Boolean) {
        MLog.info(TAG, "setData:${list.size}, isResetPage:$isResetPage")
        if (isResetPage) {
            mCardDatas.clear()
            // Clearing it lets the first card of a new page be exposed even when it is the same
            // object that was exposed last.
            mExposedData = null
        }
        mCardDatas.addAll(list)
        // A full rebind binds position 0 again after every append; for example, after C and D are
        // added behind A, A is rebound but not exposed again.
        notifyDataSetChanged()
    }

    private var mTopCardViewHolder: FaceValueCardViewHolder? = null
    private var mExposedData: Beauty.AnchorInfo? = null
    fun getViewHolder() = mTopCardViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaceValueCardViewHolder {
        return FaceValueCardViewHolder(recyclerView, LayoutInflater.from(context).inflate(R.layout.item_face_value_detail, parent, false), context, onItemClickLister)
    }

    override fun getItemCount() = mCardDatas.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mCardDatas[position]
        (holder as FaceValueCardViewHolder).setAnchorInfo(data, position)
        MLog.info(TAG, "onBindViewHolder position: $position")
        // Only the card at position 0 becomes the top holder and is exposed, and rebinding position
        // 0 with the same data does not report the exposure again.
        if (position == 0) {
            mTopCardViewHolder = holder
            // Identity, not equality, is compared, so a new but equal AnchorInfo object at the top
            // is exposed again.
            if (mExposedData !== data) {
                mExposedData = data
                mTopCardViewHolder?.doCardExpose(data)
            }
        }
    }

    /**
     * Ids follow position, so one position keeps the same id whichever card sits there.
     */
    override fun getItemId(position: Int) = position.toLong()

}
