/*
 * Shows each subscribed live notice as a list row and reports it once to the statistics core when
 * the row is first bound. The host fills the list through setData, and getView then binds each row
 * through updateViewData using a ViewHolder stored in the row's tag. Tapping a row notifies the
 * host's OnClickCallBack, prepares the slip-channel core, joins the anchor's channel and sends a
 * click statistic. The set of reported positions persists across calls, so an exposure event goes
 * out at most once per position for the life of the adapter.
 */
package com.yy.mobile.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.slipchannel.ISlipChannelCore;
import com.yymobile.core.channel.slipchannel.SlipParam;
import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HomeLiveNoticeAdapter extends BaseAdapter {

    /**
     * Rows in display order; setData replaces the contents without replacing the list object.
     */
    protected List<SubscriptionInfo> mSubscripInfo = new ArrayList<>();
    public OnClickCallBack mCallBack = null;
    private Context mContext;
    /**
     * Zero-based positions whose exposure statistic has already been sent; setData never clears
     * it.
     */
    private Set<Integer> alreadyReportPosition = new HashSet<>();

    public HomeLiveNoticeAdapter(Context context, OnClickCallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    @Override
    public int getCount() {
        return mSubscripInfo.size();
    }

    @Override
    public SubscriptionInfo getItem(int position) {
        // A position past the end is clamped to the last row, so position 7 on a 5-row list
        // returns row 4.
        if (position >= mSubscripInfo.size()) position = mSubscripInfo.size() - 1;
        return mSubscripInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        if (position >= mSubscripInfo.size()) position = mSubscripInfo.size() - 1;
        // The anchor's liveId doubles as the stable item id.
        return mSubscripInfo.get(position).liveId;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated and given a holder only when there is no recycled view, so every
        // view reaching updateViewData carries a ViewHolder tag.
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(mContext).inflate(R.layout.layout_live_notice_item,
                            parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        updateViewData(position, (ViewHolder)convertView.getTag(), convertView, position);

        return convertView;
    }

    private void updateViewData(final int position, ViewHolder viewHolder, View convertView, final int pos){
        SubscriptionInfo item = getItem(position);

        // Falls back to the default portrait while the thumbnail loads or when it has none.
        ImageLoader.loadImage(viewHolder.portraitIv, item.thumb, com.yymobilecore.R.drawable.default_portrait);
        viewHolder.tvLiveTime.setText(formatTime(item.liveTime));
        // Of the badge values, "0" hides it and "1" and "2" pick one of two badge drawables; a
        // null or empty value also hides it.
        if (item.anchorAuthV != null && !item.anchorAuthV.isEmpty()) {
            if (item.anchorAuthV.equals("0")) {
                viewHolder.anchorAuthV.setVisibility(View.GONE);
            } else if (item.anchorAuthV.equals("1")) {
                viewHolder.anchorAuthV.setBackgroundResource(com.yymobilecore.R.drawable.common_portrait_auth_v_1);
                viewHolder.anchorAuthV.setVisibility(View.VISIBLE);
            } else if (item.anchorAuthV.equals("2")) {
                viewHolder.anchorAuthV.setBackgroundResource(com.yymobilecore.R.drawable.common_portrait_auth_v_10);
                viewHolder.anchorAuthV.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.anchorAuthV.setVisibility(View.GONE);
        }
        viewHolder.name.setText(item.stageName);
        if (!FP.empty(item.liveDesc)) {
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
            // Descriptions over 15 characters are cut to their first 15 plus "...", so a
            // 20-character description shows 15 characters and the ellipsis.
            if(item.liveDesc.length() > 15){
                viewHolder.tvDesc.setText(item.liveDesc.substring(0, 15) + "...");
            }else {
                viewHolder.tvDesc.setText(item.liveDesc);
            }
        } else {
            // With no description, a fixed placeholder line is shown instead, so the description
            // view is always visible.
            viewHolder.tvDesc.setText("我在YY直播等你...");
            viewHolder.tvDesc.setVisibility(View.VISIBLE);
        }

        // The view is recycled, so visibility is set both ways on every bind.
        viewHolder.ivLove.setVisibility(item.isLove ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 点击item回调
                if (mCallBack != null){
                    mCallBack.itemClick();
                }
                // The slip-channel parameters are set before joining the channel, and only when
                // that core is available.
                if (ICoreManagerBase.getCore(ISlipChannelCore.class) != null) {
                    ICoreManagerBase.getCore(ISlipChannelCore.class).setSlipParam(16, new SlipParam());
                }

                // The join request carries the row's sid, ssid, anchor uid, template id and token.
                JoinChannelIntent.instance(item.sid, item.ssid).anchorUid(item.liveId).templateId(item.templateId).token(item.token).src(4)
                        .build().joinChannel(mContext);


                //点击按钮上报 按钮位置也要做一次上报
                Property p = new Property();
                p.putString("key1", String.valueOf(item.sid));
                p.putString("key2", String.valueOf(item.liveId));
                // The reported position is one-based, so the first row reports "1".
                p.putString("key3", String.valueOf(position + 1));
                p.putString("key4", item.token);
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50010", "0002", p);
            }
        });
        // Exposure is sent the first time a position is bound, and later rebinds while scrolling
        // send nothing.
        if (!alreadyReportPosition.contains(position)) {
            alreadyReportPosition.add(position);
            Property property = new Property();
            // The fields are joined with underscores, so sid 100, liveId 200, position 0 and token
            // "t" give "100_200_1_t".
            property.putString("key1",   item.sid + "_" + item.liveId  + "_" + (position + 1) + "_" + item.token);
            CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50010", "0003", property);
        }

    }

    /**
     * Turns a minute count into an elapsed on-air label.
     */
    private String formatTime(int time) {
        // Zero or negative minutes both read as zero minutes.
        if (time <= 0) {
            return "开播0分钟";
        } else if (time < 60) {
            return "开播" + String.valueOf(time) + "分钟";
        } else {
            // Splits minutes into hours and the remainder, so 135 becomes 2 hours 15 minutes.
            int h = time / 60;
            int m = time - h * 60;
            return "开播" + h + "小时" + m + "分钟";
        }

    }


    /**
     * Holds a row's six child views so each is looked up once per inflated row, not on every bind.
     */
    public static final class ViewHolder {

        public CircleImageView portraitIv;

        public CircleImageView anchorAuthV;

        public TextView name;

        public TextView tvLiveTime;

        public TextView tvDesc;

        public ImageView ivLove;


        public ViewHolder(View itemView) {
            portraitIv = (CircleImageView) itemView.findViewById(R.id.iv_portrait_headIcon);
            anchorAuthV = (CircleImageView) itemView.findViewById(R.id.iv_portrait_authVIcon);

            name = (TextView) itemView.findViewById(R.id.tv_name);
            tvLiveTime = (TextView) itemView.findViewById(R.id.tv_live_time);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desclive_name);
            ivLove = (ImageView) itemView.findViewById(R.id.iv_love);
        }
    }

    public void setData(List<SubscriptionInfo> info) {
        // A list that FP.empty treats as empty is ignored, so the rows already shown stay on
        // screen.
        if (!FP.empty(info)) {
            mSubscripInfo.clear();
            mSubscripInfo.addAll(info);
            HomeLiveNoticeAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * Host hooks for row actions; itemClick fires on every row tap before the channel join starts.
     */
    public interface OnClickCallBack {

        void itemClick();
        void cancelFollow(int position);
    }
}
