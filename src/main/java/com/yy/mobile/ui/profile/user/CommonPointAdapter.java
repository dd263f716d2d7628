/*
 * Renders the shared-follow user list. Each row shows a UserInfo's nickname and portrait, plus
 * three per-user extras: a live flag, a fan count and a verification badge level. The owning
 * screen fills and replaces these extras through separate public maps. Rows live in mData; addData
 * appends to it and setData replaces it, and both redraw the list. getView reuses row views
 * through a ViewHolder stored as the view's tag and looks each extra up by the row's userId, so a
 * row whose entry has not arrived yet simply shows less.
 */
package com.yy.mobile.ui.profile.user;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.util.FaceHelper;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonPointAdapter extends BaseAdapter {
    private List<UserInfo> mData = new ArrayList<>();
    private Activity context;
    /**
     * Fan counts keyed by Uint32 ids rather than Long like the other two maps, so getView converts
     * userId with Uint32.toUInt before the lookup; the fragment swaps in a whole new map rather
     * than mutating this one.
     */
    public Map<Uint32,Uint32> fansnumlist = new HashMap<>();
    /**
     * Badge level per userId: 0 or a missing entry hides the badge, while 1 and 2 each pick their
     * own drawable.
     */
    public Map<Long,Uint32> authVMap = new HashMap<>();
    /**
     * Live state per userId; only the value 1 shows the on-air marker.
     */
    public Map<Long,Integer> isLivingmap = new HashMap<>();

    public CommonPointAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Appends a page; null or empty input adds nothing but still triggers a redraw.
     */
    public void addData(List<UserInfo> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces every row, so a null or empty list leaves the adapter empty.
     */
    public void setData(List<UserInfo> data) {
        mData.clear();
        if (data != null && data.size() > 0) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<UserInfo> getData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever rows are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder caches the five view lookups so recycled rows skip findViewById; inflating
        // with attachToRoot false takes the parent's layout params without adding the view twice.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_user_commonpoint_item, parent, false);
            holder.portraitIv = (CircleImageView) convertView.findViewById(R.id.iv_portrait_headIcon);
            holder.portraitAuthVIv = (CircleImageView) convertView.findViewById(R.id.iv_portrait_authVIcon);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
            holder.fansNumTv = (TextView) convertView.findViewById(R.id.fans_num_txt);
            holder.livingFlag = (ImageView) convertView.findViewById(R.id.iv_on_live);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UserInfo info = getItem(position);

        if (info != null) {
            if (!StringUtils.isEmpty(info.nickName)) {
                holder.nameTv.setText(info.nickName);
            }
            FaceHelper.loadFace(info.iconUrl, info.iconIndex, FaceHelperFactory.FaceType.FriendFace, holder.portraitIv, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);
            // The null check comes first because comparing a null Integer with 1 would unbox it
            // and throw.
            if (isLivingmap.get(info.userId)!=null&&isLivingmap.get(info.userId)==1){//是否正在开播
                holder.livingFlag.setVisibility(View.VISIBLE);
            }else {
                holder.livingFlag.setVisibility(View.GONE);
            }
            Uint32 fansNum = fansnumlist.get(Uint32.toUInt(info.userId));
            if (fansNum!=null){
                holder.fansNumTv.setText("粉丝数：" + fansNum);
            }
            Uint32 anchorV = authVMap.get(info.userId);
            if (anchorV!=null){
                // Visibility is set in every branch because a recycled row may have come from one
                // that hid or showed the badge.
                if (anchorV.intValue()==0){
                    holder.portraitAuthVIv.setVisibility(View.GONE);
                }else if (anchorV.intValue()==1){
                    holder.portraitAuthVIv.setBackgroundResource(R.drawable.common_portrait_auth_v_1);
                    holder.portraitAuthVIv.setVisibility(View.VISIBLE);
                }else if (anchorV.intValue()==2){
                    holder.portraitAuthVIv.setBackgroundResource(R.drawable.common_portrait_auth_v_10);
                    holder.portraitAuthVIv.setVisibility(View.VISIBLE);
                }
            }else{
                holder.portraitAuthVIv.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    private static class ViewHolder {
        CircleImageView portraitIv;
        CircleImageView portraitAuthVIv;
        TextView nameTv;
        TextView fansNumTv;
        ImageView livingFlag;
    }
}
