/*
 * A single full-screen picture page for an image pager. The url comes from the fragment arguments
 * set by newInstance and is loaded with Glide into a black, fit-center ImageView built in code.
 * Taps and long taps are forwarded to a listener that the owning pager sets and may replace.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One picture of an image pager, fitted to the screen; tells its listener of taps and long taps.
 */
public class GalleryImageDetailFragment extends Fragment {

    public interface OnImageClickListener {
        void onImageClick();

        void onImageLongClick();
    }

    private static final String KEY_URL = "key_image_url";

    /**
     * May be null; each touch handler checks it before forwarding.
     */
    private OnImageClickListener mListener;

    public static GalleryImageDetailFragment newInstance(String url) {
        GalleryImageDetailFragment fragment = new GalleryImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    public void setImageClickListener(OnImageClickListener listener) {
        mListener = listener;
    }

    /**
     * Reads from the arguments each time, so the url survives the fragment being recreated, as
     * arguments are restored with it.
     */
    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(KEY_URL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code with no layout file, and it is the fragment's whole view.
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(0xFF000000);
        image.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onImageClick();
            }
        });
        image.setOnLongClickListener(v -> {
            if (mListener != null) {
                mListener.onImageLongClick();
            }
            // Returning true consumes the long press, so releasing the finger does not also fire a
            // click.
            return true;
        });
        String url = getUrl();
        // A null or empty url leaves the black background and loads nothing.
        if (url != null && !url.isEmpty()) {
            Glide.with(this).load(url).into(image);
        }
        return image;
    }
}
