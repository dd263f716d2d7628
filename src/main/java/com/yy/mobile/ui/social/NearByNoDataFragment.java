/*
 * Shows the nearby page's empty state: an optional tip text, icon and button, each given as a
 * resource id where 0 means none. newInstance packs the three ids into the arguments. onCreateView
 * reads them from saved state if present, or else from the arguments. onSaveInstanceState writes
 * them back, so a recreated fragment shows the same content. Tapping anywhere on the view either
 * warns about the network or hands the click to the inherited load listener.
 */
package com.yy.mobile.ui.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.util.NetworkUtils;

public class NearByNoDataFragment extends AbsStatusFragment {
    public static final String TIP_PARAM       = "TIP_PARAM";
    public static final String DRAWABLE_PARAM       = "DRAWABLE_PARAM";
    public static final String BTN_PARAM       = "BTN_PARAM";

    private int mTip;
    private int mDrawable;
    private int mBtn;

    public static NearByNoDataFragment newInstance(int drawable,int tips,int btn) {
        Bundle arg = new Bundle();
        arg.putInt(TIP_PARAM, tips);
        arg.putInt(DRAWABLE_PARAM,drawable);
        arg.putInt(BTN_PARAM,btn);
        NearByNoDataFragment fragment = new NearByNoDataFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_no_data_near_by,
                container, false);
        view.setOnClickListener(mSelfListener);
        // Saved state wins over the arguments. Both fall back to 0, which leaves the layout's own
        // text and icon in place.
        if (savedInstanceState != null) {
            mTip = savedInstanceState.getInt(TIP_PARAM, 0);
            mDrawable = savedInstanceState.getInt(DRAWABLE_PARAM, 0);
            mBtn = savedInstanceState.getInt(BTN_PARAM, 0);
        } else {
            Bundle arg = getArguments();
            if (arg != null) {
                mTip = arg.getInt(TIP_PARAM, 0);
                mDrawable = arg.getInt(DRAWABLE_PARAM, 0);
                mBtn = arg.getInt(BTN_PARAM, 0);
            }
        }
        // Only positive ids are applied, so newInstance(icon, 0, btn) keeps the layout's default
        // tip text.
        if (mTip > 0) {
            TextView tipView = (TextView) view.findViewById(R.id.near_by_no_data_txt);
            if (tipView != null) {
                tipView.setText(getResources().getString(mTip));
            }
        }
        if (mDrawable > 0) {
            RecycleImageView iconView = (RecycleImageView) view.findViewById(R.id.near_by_no_data_icon);
            if (iconView != null) {
                ImageLoader.loadImageResource(mDrawable, iconView, ImageConfig.fullImageConfig());
                iconView.setImageResource(mDrawable);
            }
        }
        // Unlike the tip and icon, a missing button id hides the button entirely rather than
        // leaving its default.
        TextView btnView = (TextView) view.findViewById(R.id.near_by_no_data_btn);
        if (btnView != null) {
            if (mBtn > 0) {
                btnView.setText(getResources().getString(mBtn));
            } else {
                btnView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Keeps the three ids across recreation. They must use the same keys that onCreateView reads.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TIP_PARAM, mTip);
        outState.putInt(DRAWABLE_PARAM, mDrawable);
        outState.putInt(BTN_PARAM, mBtn);
    }

    /**
     * Click handler for the whole view: with no usable network it only shows the network toast and
     * never calls the load listener.
     */
    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
                checkNetToast();
            } else if (mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };
}
