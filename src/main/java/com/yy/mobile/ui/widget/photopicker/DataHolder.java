/*
 * Process-wide holder for one PhotoInfo list, created lazily with double-checked locking so all
 * callers share one instance. One screen stores the list, another reads it back, and release
 * empties and drops it.
 */
package com.yy.mobile.ui.widget.photopicker;

import java.util.ArrayList;
import java.util.List;

public class DataHolder {

    private static final String TAG = "DataHolder";

    /**
     * volatile makes a fully built instance visible to threads that skip the lock in the
     * double-checked getInstance.
     */
    private volatile static DataHolder mInstance = null;
    private ArrayList<PhotoInfo> mImageList = null;

    private DataHolder() {
    }

    public static DataHolder getInstance() {
        if (mInstance == null) {
            synchronized (DataHolder.class) {
                if (mInstance == null) {
                    mInstance = new DataHolder();
                }
            }
        }
        return mInstance;
    }

    public void setImageListData(List<PhotoInfo> list) {
         // A plain cast, not a copy: the caller's list is stored, and a non-ArrayList argument
         // throws ClassCastException.
         mImageList = (ArrayList<PhotoInfo>) list;
    }

    public ArrayList<PhotoInfo> getImageListData() {
        return mImageList;
    }

    public void release() {
        if(mImageList != null) {
            // Clears the caller's list too, since the same object was stored.
            mImageList.clear();
            mImageList = null;
        }
    }
}
