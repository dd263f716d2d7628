/*
 * A single photo cell for a picker grid: it inflates its own content layout into itself and uses
 * Glide to load a centre-cropped bitmap into the image view, from the thumbnail or, when that is
 * empty, the full image. It also shows a CheckView for selection state. The owner calls
 * preBindData with the ViewHolder, then bindData with the PhotoInfo, then sets the check state and
 * a listener. Taps on the image or the check view are forwarded to the listener with the currently
 * bound info, and the image tap also carries the stored holder so the receiver can find the item's
 * position.
 */
package com.yy.mobile.ui.widget.photoselecter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.widget.photopicker.CheckView
import com.yy.mobile.ui.widget.photopicker.PhotoInfo
import com.yy.mobile.util.log.MLog

import tv.athena.util.FP

class PhotoGridView : PhotoGridLayout {

    companion object {
        const val TAG = "PhotoGridView"
    }

    private lateinit var mImgPhoto: ImageView
    private lateinit var mCheckView: CheckView
    /**
     * The click callbacks read this field and mHolder when the tap happens, so they report
     * whatever the cell is bound to at that moment, and null until bindData and preBindData have
     * run.
     */
    private var mInfo: PhotoInfo? = null
    private var mListener: OnPhotoGridViewListener? = null
    private var mHolder: RecyclerView.ViewHolder? = null

    public constructor(context: Context) : super(context) {
        init(context)
    }

    public constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context)
    }

    /**
     * Both constructors run this. Because attachToRoot is true, the inflated views become children
     * of this cell, so the returned root is this view and the lookups search it.
     */
    private fun init(context: Context) {
        val rootView = LayoutInflater.from(context).inflate(R.layout.photo_grid_view_content, this, true)
        mImgPhoto = rootView.findViewById(R.id.img_photo)
        mCheckView = rootView.findViewById(R.id.check_view)
        mImgPhoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                mListener?.onImageClicked(mImgPhoto, mInfo, mHolder)
            }
        })
        mCheckView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mListener?.onCheckViewClicked(mCheckView, mInfo)
            }
        })
    }

    private fun setImage() {
        // When bindData gets null, nothing is loaded and the image view keeps the picture it
        // showed before.
        val info = mInfo ?: return
        val url = if (FP.empty(info.thumb)) {
            info.image
        } else {
            info.thumb
        }
        val builder = Glide.with(context).asBitmap()
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.default_live_drawable)).load(url)
        builder.into(mImgPhoto)

    }


    fun preBindData(holder: RecyclerView.ViewHolder) {
        mHolder = holder
    }

    fun bindData(info: PhotoInfo?) {
        mInfo = info
        setImage()
    }

    fun setCheckEnabled(enabled: Boolean) {
        mCheckView.setChecked(enabled)
    }

    fun setCheckNum(size: Int) {
        MLog.info(TAG, "size value is $size")
        mCheckView.setCheckNum(size)
    }

    fun setOnPhotoGridViewListener(listener: OnPhotoGridViewListener) {
        this.mListener = listener
    }

    interface OnPhotoGridViewListener {
        fun onImageClicked(imageView: ImageView, info: PhotoInfo?, holder: RecyclerView.ViewHolder?)
        fun onCheckViewClicked(checkView: CheckView, info: PhotoInfo?)
    }

}
