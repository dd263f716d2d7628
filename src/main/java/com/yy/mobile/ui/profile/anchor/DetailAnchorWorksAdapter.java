/*
 * Backs a list of anchor works with two row layouts: a replay-merge card for RePlayMergeWorksInfo,
 * and one shared video row for RePlayWorksInfo and SmallVideoWorksInfo. Callers fill the single
 * worksList through setData, which replaces it, or addData, which appends to it, and both refresh
 * the list. getView picks the layout from getItemViewType and reuses the holder tagged on
 * convertView when one is supplied. Otherwise it inflates a new row through
 * initRePlayMergeViewHolder or initViewHolder, each of which stores its holder as the view's tag.
 * The two-argument constructor's flag hides the right-hand label on replay rows.
 */
package com.yy.mobile.ui.profile.anchor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras_view.DynamicHeightImageView;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.utils.FontUtils;
import com.yy.mobile.util.FP;
import com.yymobile.core.profile.RePlayMergeWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.SmallVideoWorksInfo;
import com.yymobile.core.profile.WorksInfo;

import java.util.ArrayList;
import java.util.List;

public class DetailAnchorWorksAdapter extends BaseAdapter {

    /**
     * getData and getBeanList both return this same list instance, so a caller that edits it must
     * call notifyDataSetChanged itself for the list view to see the change.
     */
    private List<WorksInfo> worksList = new ArrayList<>();
    private Activity mContext;
    private boolean isFormAnchorWorksDetail = false;


    /**
     * View type ids must lie in 0 to getViewTypeCount() - 1 for BaseAdapter recycling, so
     * TYPE_ITEM_COUNT is one past the last id, here 2.
     */
    private static final int TYPE_REPLAY_MERGE = 0;  // 主播精彩卡片
    private static final int TYPE_OTHER = TYPE_REPLAY_MERGE + 1;  // 其他
    private static final int TYPE_ITEM_COUNT = TYPE_OTHER + 1;

    public DetailAnchorWorksAdapter(Activity context) {
        this.mContext = context;
    }

    public DetailAnchorWorksAdapter(Activity context, boolean isFormAnchorWorksDetail) {
        this.mContext = context;
        this.isFormAnchorWorksDetail = isFormAnchorWorksDetail;
    }

    /**
     * Maps a small-video resource type string to a left-corner badge drawable. Any other value,
     * including null, gives 0, because equals is called on the literal. getView treats 0 as "hide
     * the badge", so "5" gives 0 and hides it.
     */
    public static Integer getImageResIdByVideoLayoutType(String videoLableType){
        if("1".equals(videoLableType)){//猜图片
            return R.drawable.personal_page_smallvideo_label_type_guess;
        }else if("2".equals(videoLableType)){//合唱
            return R.drawable.personal_page_smallvideo_label_type_co_play;
        }else if("3".equals(videoLableType)){//有梗说
            return R.drawable.personal_page_smallvideo_label_type_joyscript;
        }else if("4".equals(videoLableType)){//蓝球
            return R.drawable.personal_page_smallvideo_label_type_basketball;
        }else if("7".equals(videoLableType)){//听歌识曲
            return R.drawable.main_small_video_talk_song_label;
        }else{
            return 0;
        }
    }

    /**
     * Null or empty input is ignored and no refresh happens; otherwise the items are appended
     * after the existing ones.
     */
    public void addData(List<WorksInfo> data) {
        if (!FP.empty(data)) {
            this.worksList.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        this.worksList.clear();
        notifyDataSetChanged();
    }

    public List<WorksInfo> getData() {
        return worksList;
    }

    /**
     * Unlike addData, this always clears the list and refreshes, so passing null or an empty list
     * leaves the adapter empty.
     */
    public void setData(List<WorksInfo> data) {
        this.worksList.clear();
        if (!FP.empty(data)) {
            this.worksList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<WorksInfo> getBeanList() {
        return worksList;
    }

    @Override
    public int getCount() {
        return worksList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The type is chosen by runtime class: a RePlayMergeWorksInfo gets the merge card, and every
     * other WorksInfo gets the video row.
     */
    @Override
    public int getItemViewType(int position) {
        WorksInfo worksInfo = worksList.get(position);
        if (worksInfo instanceof RePlayMergeWorksInfo) {
            return TYPE_REPLAY_MERGE;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_ITEM_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (worksList.size() <= 0) return null;
        WorksInfo worksInfo = worksList.get(position);
        // BaseAdapter hands back only a convertView of the same view type, so the holder cast
        // below matches the layout that was inflated.
        if (getItemViewType(position) == TYPE_REPLAY_MERGE) {
            RePlayMergeWorksInfo rePlayMergeWorksInfo = (RePlayMergeWorksInfo) worksInfo;
            if(convertView == null){
                convertView = initRePlayMergeViewHolder();
            }
            RePlayMergeViewHolder holder = (RePlayMergeViewHolder) convertView.getTag();
            ImageLoader.loadBitmap(holder.ivTypeIcon, rePlayMergeWorksInfo.imageUrl, R.color.common_color_10);
            String str = null;
            // storeReason is parsed as a decimal int. The score line is filled only for 1024, 512
            // or 2048; for any other value setText(null) blanks it, so a recycled row does not
            // keep an earlier score.
            int storeReason = Integer.parseInt(rePlayMergeWorksInfo.storeReason);
            if (storeReason == 1024
                    || storeReason == 512
                    || storeReason == 2048) {
                str = "最高分 " + rePlayMergeWorksInfo.maxScore;
            }
            holder.tvScore.setText(str);
            holder.tvScore.setTypeface(FontUtils.getTypeFace(mContext, FontUtils.FontType.DIN_MITTELSCHRIFT_ALTERNATE));
            holder.tvTitle.setText(RePlayMergeWorksInfo.getWorksTypeString(rePlayMergeWorksInfo.storeReason));

        } else {
            if(convertView == null){
                convertView = initViewHolder();
            }
            VideoViewHolder holder = (VideoViewHolder) convertView.getTag();
            if (worksInfo instanceof RePlayWorksInfo) {
                RePlayWorksInfo rePlayWorksInfo = (RePlayWorksInfo) worksInfo;
                ImageLoader.loadBitmap(holder.videoPic, rePlayWorksInfo.snapshot, R.color.common_color_10);
                holder.videoLabelLeft.setVisibility(View.GONE);
                // In anchor-works-detail mode the right label is hidden; otherwise it is shown and
                // its text is chosen below.
                holder.videoLabelRight.setVisibility(isFormAnchorWorksDetail ? View.GONE : View.VISIBLE);
                // Label precedence: bit 0x100 of storeReason wins over bit 0x400, which wins over
                // vr "1". For example, "1280" (0x500) has both bits set and shows "陪我". With no
                // storeReason, the label depends on vr alone.
                if(rePlayWorksInfo.storeReason != null && rePlayWorksInfo.storeReason.length() > 0){
                    Integer storeReason = Integer.valueOf(rePlayWorksInfo.storeReason);
                    if(rePlayWorksInfo.storeReason != null && storeReason != null && (storeReason & 0x100) == 256){//陪我
                        holder.videoLabelRight.setText("陪我");
                    }  else if(rePlayWorksInfo.storeReason != null && storeReason != null && (storeReason & 0x400) == 1024){//吃货脸萌
                        holder.videoLabelRight.setText("吃货脸萌");
                    } else if(rePlayWorksInfo.vr.equals("1")) {
                        holder.videoLabelRight.setText("VR回放");
                    } else {
                        holder.videoLabelRight.setText("回放");
                    }
                }else if(rePlayWorksInfo.vr.equals("1")) {
                    holder.videoLabelRight.setText("VR回放");
                }else{
                    holder.videoLabelRight.setText("回放");
                }
                holder.videoLikeCounts.setText(String.valueOf(rePlayWorksInfo.count));
                holder.titleInfo.setText(rePlayWorksInfo.title);
            } else if(worksInfo instanceof SmallVideoWorksInfo){
                SmallVideoWorksInfo smallVideoWorksInfo = (SmallVideoWorksInfo) worksInfo;
                ImageLoader.loadBitmap(holder.videoPic, smallVideoWorksInfo.snapshoturl, R.color.common_color_10);
                // worksType "1" uses songname as the title and shows no left badge. "2" uses
                // resdesc and takes the badge from resourcetype. Any other value only hides the
                // badge.
                if(smallVideoWorksInfo.worksType.equals("1")){//临时audio数据
                    holder.videoLabelLeft.setVisibility(View.GONE);
                    holder.videoLabelRight.setText("神曲");
                    holder.titleInfo.setText(smallVideoWorksInfo.songname);
                }else if(smallVideoWorksInfo.worksType.equals("2")) {
                    //作品是视频数据
                    int resID = getImageResIdByVideoLayoutType(smallVideoWorksInfo.resourcetype);
                    if(resID != 0){
                        holder.videoLabelLeft.setVisibility(View.VISIBLE);
                        holder.videoLabelLeft.setBackgroundResource(resID);
                    }else{
                        holder.videoLabelLeft.setVisibility(View.GONE);
                    }
                    holder.videoLabelRight.setText("小视频");
                    holder.titleInfo.setText(smallVideoWorksInfo.resdesc);
                }else{
                    //作为文字数据
                    holder.videoLabelLeft.setVisibility(View.GONE);
                }
                // watchcount is set directly as text, whereas the replay branch converts its
                // numeric count with String.valueOf.
                holder.videoLikeCounts.setText(smallVideoWorksInfo.watchcount);
            }
            // Runs for every video-row item, so a recycled image view is resized to the new item's
            // dpi ratio.
            holder.videoPic.setHeightRatio(worksInfo.dpi);
        }
        return convertView;
    }

    /**
     * The font for the like counts is applied once here when the row is created, because it does
     * not change from item to item.
     */
    private View initViewHolder() {
        View view = View.inflate(mContext, R.layout.anchor_works_item_view, null);
        VideoViewHolder holder = new VideoViewHolder();
        holder.videoPic = view.findViewById(R.id.videoPic);
        holder.videoLabelLeft = view.findViewById(R.id.video_label_left);
        holder.videoLabelRight = view.findViewById(R.id.video_label_right);
        holder.videoLikeCounts = view.findViewById(R.id.video_like_counts);
        LivingClientConstant.setFontTypeForPeople(mContext, holder.videoLikeCounts);
        holder.titleInfo = view.findViewById(R.id.title_info);
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the child views of anchor_works_item_view, so each rebind skips findViewById.
     */
    private static class VideoViewHolder {
        DynamicHeightImageView videoPic;
        ImageView videoLabelLeft;
        TextView videoLabelRight;
        TextView videoLikeCounts;
        TextView titleInfo;
    }

    /**
     * Follows the same pattern as initViewHolder, but for the merge-card layout.
     */
    private View initRePlayMergeViewHolder() {
        View view = View.inflate(mContext, R.layout.view_anchor_merge_works, null);
        RePlayMergeViewHolder holder = new RePlayMergeViewHolder();
        holder.ivTypeIcon = view.findViewById(R.id.iv_type_icon);
        holder.tvScore = view.findViewById(R.id.tv_score);
        holder.tvTitle =  view.findViewById(R.id.tv_title);
        view.setTag(holder);
        return view;
    }

    private static class RePlayMergeViewHolder {
        RecycleImageView ivTypeIcon;
        TextView tvScore;
        TextView tvTitle;
    }
}
