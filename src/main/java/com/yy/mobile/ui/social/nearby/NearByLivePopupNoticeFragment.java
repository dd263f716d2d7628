/*
 * Shows a short-lived notice for one nearby live stream and lets the user jump into it.
 * newInstance stores a LiveItemInfo in the arguments. onCreate reads it back and schedules the
 * fragment's own removal. onCreateView fills the portrait, name and description from it and
 * reports a display statistic. A tap joins the stream's channel and reports a click statistic.
 */
package com.yy.mobile.ui.social.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.social.data.LiveItemInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class NearByLivePopupNoticeFragment extends BaseLinkFragment {
    private static final String EXTRA_LIVE_ITEM_INFO = "extra_live_item_info";
    /**
     * 5 * 1000 ms, so the notice removes itself five seconds after onCreate.
     */
    private static final long DEFAULT_DISMISS_DELAY = 5 * 1000;
    private LiveItemInfo liveInfo;

    private CircleImageView ivPortrait;
    private TextView tvName;
    private TextView tvDesc;

    public static NearByLivePopupNoticeFragment newInstance(LiveItemInfo liveInfo) {
        NearByLivePopupNoticeFragment fragment = new NearByLivePopupNoticeFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(EXTRA_LIVE_ITEM_INFO, liveInfo);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; getArguments() would be null for a fragment
        // created any other way.
        liveInfo = getArguments().getParcelable(EXTRA_LIVE_ITEM_INFO);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // commitAllowingStateLoss lets the removal go through even if the host has already
                // saved its state by the time the delay ends.
                getFragmentManager().beginTransaction().remove(NearByLivePopupNoticeFragment.this).commitAllowingStateLoss();
            }
        }, DEFAULT_DISMISS_DELAY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.near_by_live_popup_notice, container, false);
        ivPortrait = (CircleImageView) rootView.findViewById(R.id.ivPortrait);
        tvName = (TextView) rootView.findViewById(R.id.tvName);
        tvDesc = (TextView) rootView.findViewById(R.id.tvDesc);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the join request from the stream's sid and ssid plus its anchor uid,
                // template and thumbnail, with a fixed source value. With no live info the tap
                // does nothing and no click statistic is sent.
                if (liveInfo!= null) {
                    JoinChannelIntent.instance(liveInfo.sid, liveInfo.ssid)
                            .anchorUid(liveInfo.uid)
                            .src(6)
                            .templateId(liveInfo.tpl)
                            .thumb(liveInfo.thumb2)
                            .build()
                            .joinChannel(getContext());
                    sendPopupNoticeClickStatic();
                }
            }
        });
        // Runs after the views are looked up, since updateLiveInfo writes into them. The display
        // statistic is sent each time the view is created, even when liveInfo is null.
        updateLiveInfo();
        sendPopupNoticeLoadStatic();
        return rootView;
    }

    private void updateLiveInfo() {
        if (liveInfo != null) {
            ImageLoader.loadImage(ivPortrait, liveInfo.thumb2, R.drawable.default_portrait_140_140);
            tvName.setText(liveInfo.name);
            tvDesc.setText(liveInfo.desc);
        }
    }

    private void sendPopupNoticeLoadStatic() {
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0005");
    }

    private void sendPopupNoticeClickStatic() {
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0006");
    }
}
