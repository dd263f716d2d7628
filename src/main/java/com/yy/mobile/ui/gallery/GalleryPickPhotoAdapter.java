/*
 * Feeds a list where each adapter row holds three photo cells, backed by the flat mData list of
 * PhotoInfo. Callers load photos with changeDataItem (replace and clear selections) or
 * addItemPhoto (append), and getView maps row n to photos 3n, 3n+1 and 3n+2. Selection lives in
 * each PhotoInfo's selected flag, which both the cell click listener and the checkbox listener
 * flip before notifying the optional DataChangedListener; getSelectedData reads the flags back in
 * list order. A photo can be selected only when the gallery core's compareRule accepts mAnchorId
 * and the photo's permission; other photos get a covering view and no checkbox.
 */
package com.yy.mobile.ui.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册中选择照片使用的网格视图
 */
public class GalleryPickPhotoAdapter extends BaseAdapter {
    private final static String TAG = "GalleryPickPhotoAdapter";

    /**
     * Flat photo list in display order, three per row; the constructor makes sure it is non-null,
     * and getCount and getView read it without a null check.
     */
    public ArrayList<PhotoInfo> mData;

    public Context mContext;
    private LayoutInflater mInflater;

    /**
     * Passed with each photo's permission to compareRule to decide whether that photo may be
     * selected.
     */
    public long mAnchorId;

    /**
     * Optional; every call site checks it for null, and it is called whenever a photo's selected
     * flag changes.
     */
    private DataChangedListener mDataChanged;

    public GalleryPickPhotoAdapter(Context context, long anchorId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mAnchorId = anchorId;
        if (mData == null) {
            mData = new ArrayList<PhotoInfo>();
        }
    }

    /**
     * Appends without touching existing selections; null or empty input leaves the list unchanged
     * but still triggers notifyDataSetChanged.
     */
    public void addItemPhoto(List<PhotoInfo> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list, then setOnSelected clears the selected flag of every new item;
     * since addAll copies references, the caller's PhotoInfo objects are the ones modified. A null
     * argument leaves an empty grid.
     */
    public void changeDataItem(List<PhotoInfo> mPhotoInfo) {
        mData.clear();
        if (mPhotoInfo != null) {
            mData.addAll(mPhotoInfo);
            setOnSelected();
        }
        notifyDataSetChanged();
    }

    /**
     * return the real data count
     */
    public int getRealSize() {
        // Counts photos, unlike getCount which counts three-photo rows: for 7 photos this returns
        // 7 while getCount returns 3.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getCount() {
        // Rows are the photo count divided by three, rounded up: 9 photos give 3 rows, and 7
        // photos give 2 + 1 = 3 rows, the last filling only its first cell.
        if (mData.size() % 3 == 0) {
            return mData.size() / 3;
        } else {
            return mData.size() / 3 + 1;
        }
    }

    @Override
    public PhotoInfo getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflation and listener setup run only for a new row view; recycled rows reuse the
            // ViewHolder from the tag, so the bind code below must reset every visibility, tag and
            // checked state it relies on.
            convertView = mInflater.inflate(R.layout.item_photo_new_pick, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.container1 = convertView.findViewById(R.id.container1);
            viewHolder.container1.setOnClickListener(mItemClick);
            viewHolder.hideView1 = convertView.findViewById(R.id.android_container_gray1);
            viewHolder.select1 = (android.widget.CheckBox) viewHolder.container1.findViewById(R.id.selected1);
            viewHolder.select1.setOnCheckedChangeListener(mChecked);
            viewHolder.thumb1 = (RecycleImageView) convertView.findViewById(R.id.thumb1);

            viewHolder.container2 = convertView.findViewById(R.id.container2);
            viewHolder.container2.setOnClickListener(mItemClick);
            viewHolder.hideView2 = convertView.findViewById(R.id.android_container_gray2);
            viewHolder.select2 = (android.widget.CheckBox) viewHolder.container2.findViewById(R.id.selected2);
            viewHolder.select2.setOnCheckedChangeListener(mChecked);
            viewHolder.thumb2 = (RecycleImageView) convertView.findViewById(R.id.thumb2);

            viewHolder.container3 = convertView.findViewById(R.id.container3);
            viewHolder.container3.setOnClickListener(mItemClick);
            viewHolder.hideView3 = convertView.findViewById(R.id.android_container_gray3);
            viewHolder.select3 = (android.widget.CheckBox) viewHolder.container3.findViewById(R.id.selected3);
            viewHolder.select3.setOnCheckedChangeListener(mChecked);
            viewHolder.thumb3 = (RecycleImageView) convertView.findViewById(R.id.thumb3);

            // Each thumbnail's height is a third of the screen width less 10dp: on a 1080px screen
            // at density 3, (1080 - 30) / 3 = 350px; the width of -1 is MATCH_PARENT, giving
            // roughly square cells.
            int width = (int) ((ResolutionUtils.getScreenWidth(mContext) - ResolutionUtils.convertDpToPixel(10F, mContext)) / 3F);

            viewHolder.thumb1.setLayoutParams(new RelativeLayout.LayoutParams(-1, width));
            viewHolder.thumb2.setLayoutParams(new RelativeLayout.LayoutParams(-1, width));
            viewHolder.thumb3.setLayoutParams(new RelativeLayout.LayoutParams(-1, width));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // each row shows three photos
        int positionFirst = position * 3;
        if (positionFirst < mData.size()) {
            // 0 is View.VISIBLE; this reset is needed because a recycled row may have had this
            // cell hidden as part of a short last row.
            viewHolder.container1.setVisibility(0);
            PhotoInfo photoinfo = mData.get(positionFirst);
            // mItemClick reads this tag to find the tapped photo.
            viewHolder.container1.setTag(photoinfo);
            // When compareRule passes, the overlay is hidden and the checkbox shown; otherwise the
            // overlay covers the cell, the checkbox is hidden, and mItemClick ignores taps on it.
            if (CoreManager.getCore(IGalleryCore.class).compareRule(mAnchorId, photoinfo.permission)) {
                viewHolder.hideView1.setVisibility(View.GONE);
                viewHolder.select1.setVisibility(View.VISIBLE);
                // The tag must be set before setChecked: setChecked fires mChecked, which writes
                // isChecked into whatever PhotoInfo the tag holds, so a stale tag from a recycled
                // row would receive this photo's state. Since the value equals photoinfo.selected,
                // mChecked sees no change and stays silent.
                viewHolder.select1.setTag(photoinfo);
                viewHolder.select1.setChecked(photoinfo.selected);
            } else {
                viewHolder.hideView1.setVisibility(View.VISIBLE);
                viewHolder.select1.setVisibility(View.GONE);
            }
            // An empty thumbsUrl reaches the loader as an empty string rather than null.
            String uri = FP.empty(photoinfo.thumbsUrl) ? "" : photoinfo.thumbsUrl;
            ImageLoader.loadImage(uri, viewHolder.thumb1, ImageConfig.smallImageConfig(), R.drawable.hp_living_default_bg, 0);
        } else {
            // 4 is View.INVISIBLE, so empty cells in the last row keep their space and the filled
            // cells keep their width.
            viewHolder.container1.setVisibility(4);
        }

        // The second and third cells repeat the first cell's binding at offsets 1 and 2.
        if (positionFirst + 1 < mData.size()) {
            viewHolder.container2.setVisibility(0);
            PhotoInfo photoinfo = mData.get(positionFirst + 1);
            viewHolder.container2.setTag(photoinfo);
            if (CoreManager.getCore(IGalleryCore.class).compareRule(mAnchorId, photoinfo.permission)) {
                viewHolder.hideView2.setVisibility(View.GONE);
                viewHolder.select2.setVisibility(View.VISIBLE);
                viewHolder.select2.setTag(photoinfo);
                viewHolder.select2.setChecked(photoinfo.selected);
            } else {
                viewHolder.hideView2.setVisibility(View.VISIBLE);
                viewHolder.select2.setVisibility(View.GONE);
            }
            String uri = FP.empty(photoinfo.thumbsUrl) ? "" : photoinfo.thumbsUrl;
            ImageLoader.loadImage(uri, viewHolder.thumb2, ImageConfig.smallImageConfig(), R.drawable.hp_living_default_bg, 0);
        } else {
            viewHolder.container2.setVisibility(4);
        }

        if (positionFirst + 2 < mData.size()) {
            viewHolder.container3.setVisibility(0);
            PhotoInfo photoinfo = mData.get(positionFirst + 2);
            viewHolder.container3.setTag(photoinfo);
            if (CoreManager.getCore(IGalleryCore.class).compareRule(mAnchorId, photoinfo.permission)) {
                viewHolder.hideView3.setVisibility(View.GONE);
                viewHolder.select3.setVisibility(View.VISIBLE);
                viewHolder.select3.setTag(photoinfo);
                viewHolder.select3.setChecked(photoinfo.selected);
            } else {
                viewHolder.hideView3.setVisibility(View.VISIBLE);
                viewHolder.select3.setVisibility(View.GONE);
            }
            String uri = FP.empty(photoinfo.thumbsUrl) ? "" : photoinfo.thumbsUrl;
            ImageLoader.loadImage(uri, viewHolder.thumb3, ImageConfig.smallImageConfig(), R.drawable.hp_living_default_bg, 0);
        } else {
            viewHolder.container3.setVisibility(4);
        }

        return convertView;
    }

    private static class ViewHolder {
        View container1;
        View hideView1;
        RecycleImageView thumb1;
        android.widget.CheckBox select1;
        View container2;
        View hideView2;
        RecycleImageView thumb2;
        android.widget.CheckBox select2;
        View container3;
        View hideView3;
        RecycleImageView thumb3;
        android.widget.CheckBox select3;
    }

    /**
     * Toggles selection on a cell tap, only for photos that pass compareRule. notifyDataSetChanged
     * rebinds the rows so the checkbox shows the new flag; during that rebind setChecked already
     * matches selected, so mChecked does not notify a second time.
     */
    private View.OnClickListener mItemClick = new View.OnClickListener() {
        public void onClick(View v) {
            PhotoInfo info = (PhotoInfo) v.getTag();
            if (info != null) {
                if (CoreManager.getCore(IGalleryCore.class).compareRule(mAnchorId, info.permission)) {
                    if (info.selected == true) {
                        info.selected = false;
                        if (mDataChanged != null) {
                            mDataChanged.dataChanged();
                        }
                    } else {
                        info.selected = true;
                        if (mDataChanged != null) {
                            mDataChanged.dataChanged();
                        }
                    }

                    notifyDataSetChanged();
                }
            }

        }
    };

    /**
     * Handles both user taps on the checkbox and the setChecked calls made in getView; the
     * inequality check lets only a real change to selected reach the DataChangedListener.
     * Exceptions, such as a tag that is not a PhotoInfo, are logged instead of thrown.
     */
    private CompoundButton.OnCheckedChangeListener mChecked = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                PhotoInfo info = (PhotoInfo) buttonView.getTag();
                if (info != null && info.selected != isChecked) {
                    info.selected = isChecked;
                    if (mDataChanged != null) {
                        mDataChanged.dataChanged();
                    }
                }
            } catch (Exception e) {
                MLog.error(TAG, "jdoe, exception occurs, e = " + e);
            }
        }
    };

    /**
     * Builds a fresh list of selected photos in display order; it is empty when nothing is
     * selected.
     */
    public ArrayList<PhotoInfo> getSelectedData() {
        ArrayList<PhotoInfo> arrayList = new ArrayList<PhotoInfo>();
        arrayList.clear();
        for (PhotoInfo info : mData) {
            if (info.selected) {
                arrayList.add(info);
            }
        }
        return arrayList;
    }

    /**
     * Clears the selected flag on every photo in mData without calling notifyDataSetChanged or the
     * DataChangedListener.
     */
    public void setOnSelected() {
        if (mData != null && mData.size() > 0) {
            for (PhotoInfo info : mData) {
                if (info.selected) {
                    info.selected = false;
                }
            }
        }
    }

    public void setDataChanged(DataChangedListener dataChanged) {
        mDataChanged = dataChanged;
    }

    public DataChangedListener getDataChanged() {
        return mDataChanged;
    }

    /**
     * 当选择的条目发生改变的时候,进行回调
     */
    public interface DataChangedListener {

        /**
         * Called after a photo's selected flag changes, from either the cell click or the
         * checkbox; it passes no arguments, and the current selection can be read with
         * getSelectedData.
         */
        public void dataChanged();
    }
}
