/*
 * Binds a list of nearby tags to clickable rows that open each tag's URL through ARouter. setData
 * replaces the adapter's own copy of the list and redraws all rows. onBindViewHolder decides for
 * each row whether to show a hot-spot badge, by comparing the tag's hotSpot value with the last
 * value stored in CommonPref. A click stores that value so the badge disappears. A shared
 * time-slot tool drops clicks that arrive while an earlier one is still being handled.
 */
package com.yy.mobile.ui.social.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.social.utils.NearStatisticUtil;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.live.livedata.HomeTagInfo;

import java.util.ArrayList;
import java.util.List;

public class TagRecyclerViewAdapter extends RecyclerView.Adapter<TagRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = "TagRecyclerViewAdapter";
    private Context mContext;

    private List<HomeTagInfo> mData = new ArrayList<>();

    //防止重复点击
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    public TagRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public TagRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hp_item_living_tag_newstyle, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Guards against a stale position after the list has shrunk; such a row is returned
        // without being bound.
        if (position >= mData.size()) {
            return;
        }

        final HomeTagInfo item = mData.get(position);
        holder.mHotmageView.setVisibility(View.GONE);
        final String key = "hotspot_nearby_" + item.id;
        // The badge shows only when the tag's hotSpot exceeds the stored one. With hotSpot 3 and
        // stored 2 it shows; once clicked, the stored value becomes 3, so it stays hidden until
        // the tag reports 4 or more. A hotSpot of 0 never shows it.
        if (item.hotSpot > 0) {
            final int hotSpot = CommonPref.instance().getInt(key, 0);
            if (item.hotSpot > hotSpot) {
                holder.mHotmageView.setVisibility(View.VISIBLE);
            }
        }
        //背景图
        holder.mWrapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }

                // reset hotspot
                if (holder.mHotmageView.getVisibility() == View.VISIBLE) {
                    CommonPref.instance().putInt(key, item.hotSpot);
                }

                // Rebinding the row re-reads the preference, which hides the badge whose value was
                // just saved.
                notifyItemChanged(position);
                ARouter.getInstance().build(Uri.parse(item.url)).navigation(mContext);
                NearStatisticUtil.INSTANCE.tagListItemClick(item.id);
            }
        });

        //标题
        holder.mTitle.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<HomeTagInfo> datas)
    {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View mWrapLayout;
        public TextView mTitle;
        public ImageView mHotmageView;

        public ViewHolder(View v) {
            super(v);

            mTitle = v.findViewById(R.id.txt_title);
            mHotmageView = v.findViewById(R.id.img_tips);
            mWrapLayout = v.findViewById(R.id.tag_Wrap_layout);
        }
    }

}
