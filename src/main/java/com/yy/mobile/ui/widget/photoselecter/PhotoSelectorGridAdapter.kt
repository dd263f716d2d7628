/*
 * Adapts a list of PhotoInfo to a RecyclerView of PhotoGridView cells and acts as the click
 * listener for every cell. Selection state lives in the shared SelectionCollection: binding asks
 * it for each item's check number, and a check-view tap adds the item to it or removes it, with
 * additions limited by the collection's amount. After each change the whole list is rebound and
 * the size callback gets the new selection count. Image taps are passed on with the holder's
 * adapter position.
 */
package com.yy.mobile.ui.widget.photoselecter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.ui.widget.dialog.TitleAndMessageKnownDialog
import com.yy.mobile.ui.widget.photopicker.CheckView
import com.yy.mobile.ui.widget.photopicker.PhotoInfo
import com.yy.mobile.util.log.MLog

class PhotoSelectorGridAdapter(
        val mContext: Context,
        val mSelectionCollection: SelectionCollection?) : RecyclerView.Adapter<PhotoSelectorGridAdapter.GridViewHolder>(),
        PhotoGridView.OnPhotoGridViewListener {

    companion object {
        const val TAG = "PhotoSelectorGridAdapter"
    }

    /**
     * Items shown by the grid; setData replaces the whole list, and adapter positions index into
     * it.
     */
    private val mItemList: ArrayList<PhotoInfo> = ArrayList()
    private var mOnUpdateSelectSizeListener: OnUpdateSelectSizeListener? = null
    private var mOnImageClickedListener: OnImageClickedListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_photo_grid, parent, false)
        return GridViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    /**
     * Cells are reused, so every bind first stores the holder, then binds the new item, registers
     * this adapter as the listener again and resets the check state.
     */
    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        val item = mItemList[position]
        holder.mPhotoGridView.preBindData(holder)
        holder.mPhotoGridView.bindData(item)
        holder.mPhotoGridView.setOnPhotoGridViewListener(this)
        setCheckStatus(item, holder.mPhotoGridView)
    }

    private fun setCheckStatus(info: PhotoInfo, gridView: PhotoGridView) {
        // A null collection gives Int.MIN_VALUE, which this adapter treats as not selected. Only a
        // positive number shows the cell as checked with that number.
        val checkNum = mSelectionCollection?.checkNumOf(info) ?: Int.MIN_VALUE
        MLog.info(TAG, "setCheckStatus checkNum's value is $checkNum")
        if (checkNum > 0) {
            gridView.setCheckEnabled(true)
            gridView.setCheckNum(checkNum)
        } else {
            gridView.setCheckEnabled(false)
            gridView.setCheckNum(Int.MIN_VALUE)
        }
    }

    inner class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mPhotoGridView: PhotoGridView

        init {
            // The root of the item layout must be a PhotoGridView, otherwise this cast throws a
            // ClassCastException.
            mPhotoGridView = itemView as PhotoGridView
        }

    }

    /**
     * Rebinding every item makes each visible cell read its check number from the collection again
     * after any add or remove.
     */
    private fun notifyCheckStateChanged() {
        notifyDataSetChanged()
        mOnUpdateSelectSizeListener?.onSelectSize(mSelectionCollection?.size() ?: 0)
    }

    override fun onImageClicked(imageView: ImageView, info: PhotoInfo?, holder: RecyclerView.ViewHolder?) {
        MLog.error(TAG, "position's value is ${holder?.adapterPosition}")
        // With no holder the position falls back to 0, and bucketId is always null here.
        mOnImageClickedListener?.onImageClick(info, holder?.adapterPosition ?: 0, null)
    }

    override fun onCheckViewClicked(checkView: CheckView, info: PhotoInfo?) {
        val maxSelectable = mSelectionCollection?.getAmount() ?: 0
        val currentSeletedCount = mSelectionCollection?.size() ?: 0
        val checkNum = if (info != null) {
            mSelectionCollection?.checkNumOf(info) ?: Int.MIN_VALUE
        } else {
            Int.MIN_VALUE
        }
        MLog.info(TAG, "onCheckViewClicked checkNum's value is $checkNum")
        // The limit only blocks adding. For example, with an amount of 9 and 9 photos selected,
        // tapping an unselected photo shows the limit dialog, but tapping a selected one still
        // removes it. With no collection both counts are 0, so every tap shows the dialog.
        if (currentSeletedCount >= maxSelectable && checkNum == Int.MIN_VALUE) {
            val manager = DialogLinkManager(mContext)
            val title = mContext.getString(R.string.str_photos_dialog_limit_title)
            val message = String.format(mContext.getString(R.string.str_photos_selected_limit), maxSelectable)
            manager.showDialog(TitleAndMessageKnownDialog(title, message, true, null))
            return
        }
        // The tapped check view is updated directly for immediate feedback before the full rebind
        // runs.
        if (checkNum == Int.MIN_VALUE) {
            mSelectionCollection?.addSelectData(info)
            checkView.setChecked(true)
            checkView.setCheckNum(mSelectionCollection?.checkNumOf(info) ?: Int.MIN_VALUE)
            notifyCheckStateChanged()
        } else {
            mSelectionCollection?.removeSelectData(info)
            checkView.setChecked(false)
            checkView.setCheckNum(Int.MIN_VALUE)
            notifyCheckStateChanged()
        }
    }

    fun notifyDataUpdate() {
        notifyDataSetChanged()
    }

    fun setData(list: List<PhotoInfo>) {
        mItemList.clear()
        mItemList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Wraps the lambda in the listener interface; it receives the collection's size after each
     * selection change, or 0 when there is no collection.
     */
    fun setOnUpdateSelectionPhotoSizeListener(action: (Int) -> Unit) {
        this.mOnUpdateSelectSizeListener = object : OnUpdateSelectSizeListener {
            override fun onSelectSize(size: Int) {
                action?.invoke(size)
            }
        }
    }

    fun setOnImageClickedListener(action: (PhotoInfo?, Int) -> Unit) {
        this.mOnImageClickedListener = object : OnImageClickedListener {
            override fun onImageClick(info: PhotoInfo?, position: Int, bucketId: String?) {
                action?.invoke(info, position)
            }
        }
    }

    /**
     * 点击缩略图
     */
    interface OnImageClickedListener {
        fun onImageClick(info: PhotoInfo?, position: Int, bucketId: String?)
    }

    interface OnUpdateSelectSizeListener {
        fun onSelectSize(size: Int)
    }
}
