/*
 * Shows one photo: the view inflates a layout holding a RecycleImageView, and setData stores a
 * JSON object and passes the string under "pUrl" to ImageLoader with the big-image config and a
 * placeholder drawable. reload repeats that load from the stored object, so it needs setData to
 * have run first.
 */
package com.yy.mobile.ui.profile.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.log.MLog;

import org.json.JSONObject;

public class PhotoItemView extends FrameLayout {

    private static final String TAG = "PhotoItemView";

    private JSONObject mPhotoObject;
    private RecycleImageView mImageView;

    public PhotoItemView(Context context) {
        super(context);
        setupViews();
    }

    public PhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // With a null parent the inflated root gets no layout params from XML, and addView then
        // gives it the FrameLayout defaults.
        View view = layoutInflater.inflate(R.layout.layout_photo_itemview, null);
        setImageView((RecycleImageView) view.findViewById(R.id.photo_view));
        addView(view);
    }

    public void setData(JSONObject data) {
        setPhotoObject(data);
        // A null object or a missing "pUrl" key throws inside the try, so the error is logged and
        // no load starts.
        try {
            String url = data.getString("pUrl");
            ImageLoader.loadImage(url, getImageView(), ImageConfig.bigImageConfig(), R.drawable.mn_yy_bear_logo);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    public void reload() {
        try {
            // Before any setData the stored object is null, so this throws and is only logged.
            String url = getPhotoObject().getString("pUrl");
            ImageLoader.loadImage(url, getImageView(), ImageConfig.bigImageConfig(), R.drawable.mn_yy_bear_logo);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    public void recycle() {

    }

    private RecycleImageView getImageView() {
        return mImageView;
    }

    private void setImageView(RecycleImageView imageView) {
        mImageView = imageView;
    }

    private JSONObject getPhotoObject() {
        return mPhotoObject;
    }

    private void setPhotoObject(JSONObject photoObject) {
        mPhotoObject = photoObject;
    }
}
