/*
 * Serves a ViewPager with pages built on demand: instantiateItem makes a PhotoItemView for the
 * photo at the position, adds it to the container and returns the view itself as the page key.
 * destroyItem reverses that, recycling the view before removing it. A null array gives zero pages,
 * so no page is ever built from it.
 */
package com.yy.mobile.ui.profile.photo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.yy.mobile.util.log.MLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One PhotoItemView page per photo of the array (each a JSON object with its "pUrl").
 */
public class PhotoPagerAdapter extends PagerAdapter {
    private static final String TAG = "PhotoPagerAdapter";

    private final Context mContext;
    private final JSONArray mPhotos;

    public PhotoPagerAdapter(Context context, JSONArray photos) {
        mContext = context;
        mPhotos = photos;
    }

    @Override
    public int getCount() {
        return mPhotos == null ? 0 : mPhotos.length();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key returned by instantiateItem is the view, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoItemView itemView = new PhotoItemView(mContext);
        // optJSONObject yields null for a missing or non-object entry; the page is then still
        // added, empty, so the pager's page count stays consistent.
        JSONObject photo = mPhotos.optJSONObject(position);
        if (photo != null) {
            itemView.setData(photo);
        } else {
            MLog.error(TAG, "no photo at " + position);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        PhotoItemView itemView = (PhotoItemView) object;
        // Recycled before removal so the view lets go of what setData gave it.
        itemView.recycle();
        container.removeView(itemView);
    }
}
