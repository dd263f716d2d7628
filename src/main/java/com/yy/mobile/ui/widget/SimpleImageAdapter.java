/*
 * Shows each item of the inherited data list as a full-size, center-cropped image view, loading
 * the thumb URL of BannerInfo items through ImageLoader with a default banner placeholder. Views
 * are reused through a ViewHolder kept in the view's tag.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.widget.banner.AdAdapter;
import com.yymobile.core.live.gson.BannerInfo;

public class SimpleImageAdapter<T> extends AdAdapter<T> {
    class ViewHolder {
        RecycleImageView imageview;
    }

    public SimpleImageAdapter(final Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        // The count comes straight from the inherited mData list, one view per item.
        return mData.size();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        View result;
        ViewHolder holder;
        if (convertView == null) {
            // New views are image views sized to fill the gallery cell through
            // Gallery.LayoutParams.
            result = new RecycleImageView(mContext);
            ((RecycleImageView) result).setScaleType(ImageView.ScaleType.CENTER_CROP);
            Gallery.LayoutParams mLayoutParams = new Gallery.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
            result.setLayoutParams(mLayoutParams);
            holder = new ViewHolder();
            holder.imageview = (RecycleImageView) result;
            result.setTag(holder);
        } else {
            result = convertView;
            holder = (ViewHolder) result.getTag();
        }


        Object resizedObj = getItem(position);

        // Items that are not BannerInfo get no load call, so a recycled view keeps whatever image
        // it last showed.
        if (null != resizedObj && (resizedObj instanceof BannerInfo)) {
            BannerInfo resized = (BannerInfo) resizedObj;
            ImageLoader.loadImage(resized.thumb, holder.imageview,
                ImageConfig.defaultImageConfig(), R.drawable.default_banner_drawable);
        }


        return result;
    }

}
