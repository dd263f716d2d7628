package com.yy.mobile.ui.widget.photoselecter

import com.yy.mobile.ui.widget.photopicker.PhotoInfo

import java.io.File

/**
 * The photos picked on the selector pages, in picking order. At most "amount" photos may be
 * picked, and none larger than the max size (in bytes).
 */
class SelectionCollection {
    private val mSelected = ArrayList<PhotoInfo>()
    private var mAmount = 0
    private var mMaxSize = Int.MAX_VALUE

    /** amount photos in all, of which alreadySelected were picked before these pages. */
    fun setAmount(amount: Int, alreadySelected: Int) {
        // For example, amount 9 with 4 already picked leaves 5. Picking more than the amount gives
        // 0, never a negative.
        mAmount = maxOf(0, amount - alreadySelected)
    }

    fun getAmount(): Int = mAmount

    fun setMaxSize(maxSize: Int) {
        // A size of 0 or below means no limit.
        mMaxSize = if (maxSize > 0) maxSize else Int.MAX_VALUE
    }

    /** Picks the photo; one over the size limit, already picked, or beyond the amount is left out. */
    fun addSelectData(info: PhotoInfo?): Boolean {
        // With mAmount 0, nothing can be picked.
        if (info == null || mSelected.contains(info) || mSelected.size >= mAmount) {
            return false
        }
        // A photo with no path, or a missing file (length 0), passes the size check.
        if (!info.image.isNullOrEmpty() && File(info.image).length() > mMaxSize) {
            return false
        }
        mSelected.add(info)
        return true
    }

    fun removeSelectData(info: PhotoInfo?) {
        mSelected.remove(info)
    }

    /** The photo's 1-based place in the picking order, or Int.MIN_VALUE when it is not picked. */
    fun checkNumOf(info: PhotoInfo?): Int {
        val index = mSelected.indexOf(info)
        return if (index < 0) Int.MIN_VALUE else index + 1
    }

    fun size(): Int = mSelected.size

    fun clearSelectList() {
        mSelected.clear()
    }

    /**
     * Photos without a path are left out, so the list can be shorter than size().
     */
    fun convertPhotoInfoListToPathList(): ArrayList<String> = ArrayList(mSelected.mapNotNull { it.image })
}
