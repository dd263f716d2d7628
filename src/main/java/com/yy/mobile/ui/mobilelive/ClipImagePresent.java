package com.yy.mobile.ui.mobilelive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yy.mobile.ui.mobilelive.clipimage.ClipImageView;
import com.yy.mobile.ui.mobilelive.clipimage.ClipParaInfo;
import com.yy.mobile.ui.mobilelive.clipimage.IClipImagePresenter;
import com.yy.mobile.util.log.MLog;

/**
 * Crops a picture to the aspect ratio of the clip parameters: shows the picture in the clip view
 * and hands out its centered part of that ratio.
 */
public class ClipImagePresent implements IClipImagePresenter {
    private static final String TAG = "ClipImagePresent";

    private ClipImageView mClipImageView;
    private ClipParaInfo mClipParaInfo;
    private Bitmap mBitmap;

    @Override
    public void setClipImageView(ClipImageView clipImageView) {
        mClipImageView = clipImageView;
    }

    @Override
    public void initClipParaInfo(ClipParaInfo clipParaInfo) {
        mClipParaInfo = clipParaInfo;
        // No info clears the picture.
        setClipImageViewBitmapPath(clipParaInfo == null ? null : clipParaInfo.inputPath);
    }

    /** Shows the picture at the path; null clears the view. */
    @Override
    public void setClipImageViewBitmapPath(String path) {
        // An unreadable file decodes to null: the view is cleared and getClipBitmap returns null.
        mBitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (path != null && mBitmap == null) {
            MLog.error(TAG, "can't decode " + path);
        }
        if (mClipImageView != null) {
            mClipImageView.setImageBitmap(mBitmap);
        }
    }

    /** The centered part of the picture in the aspect ratio asked for, or null without a picture. */
    @Override
    public Bitmap getClipBitmap() {
        if (mBitmap == null) {
            return null;
        }
        int width = mBitmap.getWidth();
        int height = mBitmap.getHeight();
        // No info, or an aspect of zero or less, keeps the whole picture.
        if (mClipParaInfo != null && mClipParaInfo.aspectX > 0 && mClipParaInfo.aspectY > 0) {
            // Keep the whole width unless that makes the part taller than the picture.
            int clipHeight = width * mClipParaInfo.aspectY / mClipParaInfo.aspectX;
            if (clipHeight <= height) {
                height = clipHeight;
            } else {
                // Example: 1000x600 at aspect 1:1 needs height 1000, too tall, so width becomes
                // 600 for a 600x600 part.
                width = height * mClipParaInfo.aspectX / mClipParaInfo.aspectY;
            }
        }
        // Centered: in that example the part starts (1000 - 600) / 2 = 200 pixels from the left.
        return Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - width) / 2, (mBitmap.getHeight() - height) / 2,
                width, height);
    }
}
