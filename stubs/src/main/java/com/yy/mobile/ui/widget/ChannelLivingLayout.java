// Stand-in for the app's SDK: the "back to the live room" bar over the main screen while the user is still in a channel.
package com.yy.mobile.ui.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;

public class ChannelLivingLayout {

    private final Activity activity;
    private TextView bar;

    public ChannelLivingLayout(Activity activity) {
        this.activity = activity;
    }

    /** Shows the bar while the user is in a channel, hides it otherwise. */
    public void checkChannelState() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Object state = YYStore.INSTANCE.getState();
        boolean inChannel = state instanceof YYState
                && ((YYState) state).getChannelState() != ChannelState.No_Channel;
        if (inChannel) {
            show();
        } else if (bar != null) {
            bar.setVisibility(View.GONE);
        }
    }

    private void show() {
        if (bar == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return;
            }
            bar = new TextView(activity);
            bar.setText("返回直播间");
            bar.setGravity(Gravity.CENTER);
            bar.setBackgroundColor(0xCC000000);
            bar.setTextColor(0xFFFFFFFF);
            int pad = (int) (10 * activity.getResources().getDisplayMetrics().density);
            bar.setPadding(pad, pad, pad, pad);
            bar.setOnClickListener(v -> backToChannel());
            content.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
        bar.setVisibility(View.VISIBLE);
    }

    private void backToChannel() {
        IChannelLinkCore core = CoreFactory.getCore(IChannelLinkCore.class);
        ChannelInfo info = core == null ? null : core.getCurrentChannelInfo();
        if (info != null) {
            core.joinChannel(info.topSid, info.subSid, "", null);
        }
    }
}
