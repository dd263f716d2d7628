/*
 * Backs a staggered photo grid with an in-memory list of PhotoInfo. Callers replace or append to
 * that list, and each change triggers notifyDataSetChanged. getView recycles rows through a
 * ViewHolder kept in the view tag. For each row it sizes the thumbnail from the grid's current
 * column width and the photo's aspect ratio, loads the image and formats the comment count. When
 * enabled, it also fills an author strip whose tap opens a profile page. Sizing only applies once
 * the grid reports a non-zero column width, so rows bound before layout get the fixed fallback
 * height.
 */
package com.yy.mobile.ui.gallery;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.extras_view.DynamicHeightImageView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.home.FaceHelperFactory;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FaceHelper;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for our staggered photos.
 */
public class StaggeredGridAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Grid whose column width sizes each thumbnail; when null, every row gets the 180 dp fallback
     * height.
     */
    private StaggeredGridView staggeredGridView;
    /**
     * getData returns this live list, so callers that change it directly must notify the adapter
     * themselves.
     */
    private ArrayList<PhotoInfo> mInfos;
    /**
     * Fixed at construction; when false, the author strip is hidden on every row.
     */
    private boolean isShowInfo;

    public StaggeredGridAdapter(Context context, StaggeredGridView mGridView, boolean isShowInfo) {
        mContext = context;
        mInfos = new ArrayList<PhotoInfo>();
        this.staggeredGridView = mGridView;
        this.isShowInfo = isShowInfo;
    }

    /**
     * Appends to the end; a null list adds nothing but still refreshes the grid.
     */
    public void addDataItem(List<PhotoInfo> mPhotoInfo) {
        if (mPhotoInfo != null) {
            this.mInfos.addAll(mPhotoInfo);
        }
        notifyDataSetChanged();
    }

    public ArrayList<PhotoInfo> getData() {
        return this.mInfos;
    }

    /**
     * Replaces all items; a null list leaves the adapter empty.
     */
    public void changeDataItem(List<PhotoInfo> mPhotoInfo) {
        this.mInfos.clear();
        if (mPhotoInfo != null) {
            this.mInfos.addAll(mPhotoInfo);
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        if (mInfos != null) {
            return mInfos.size();
        }
        return 0;
    }

    @Override
    public PhotoInfo getItem(int position) {
        if (mInfos != null) {
            // An out-of-range position throws from ArrayList.get rather than returning null.
            return mInfos.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it shifts when items before a row change.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PhotoInfo photoInfo = mInfos.get(position);

        ViewHolder holder;
        // A row is inflated only when the grid offers no recycled view; its child views are then
        // looked up once and cached in the holder.
        if (convertView == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());
            convertView = layoutInflator.inflate(R.layout.fragment_photo_staggeredgrid_item, null);
            holder = new ViewHolder();
            holder.thumb = (DynamicHeightImageView) convertView
                    .findViewById(R.id.thumb1);
            holder.mDanmuNum = (TextView) convertView.findViewById(R.id.stagger_danmu_num);
            holder.infoLinearLayout = (RelativeLayout) convertView.findViewById(R.id.item_gallery_image_info);
            holder.userImage = (CircleImageView) convertView.findViewById(R.id.gallery_item_user_image);
            holder.userNameTv = (TextView) convertView.findViewById(R.id.gallery_item_username_tv);
            holder.timeTv = (TextView) convertView.findViewById(R.id.gallery_item_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(mContext, "photoIndfo.photos.get(0).width " + photoInfo.width + " photoIndfo.photos.get(0).height " + photoInfo.height);
        }

        /**设置图片大小**/
        if (photoInfo.width != 0 && staggeredGridView != null && staggeredGridView.getColumnWidth() != 0 && photoInfo.height != 0) {
            // Height is the column width divided by the width/height ratio, clamped to 105–269 dp.
            // Example at density 2: a 400x800 photo in a 300 px column gives ratio 0.5 and height
            // 600, which clamps to 538 px. Any zero dimension takes the else branch, which also
            // avoids dividing by zero.
            float height = photoInfo.height;
            float width = photoInfo.width;
            double ret = width / height;
            double newWidth = staggeredGridView.getColumnWidth();
            double newHeight = newWidth / ret;
            // Both bounds are converted to pixels and truncated to int before comparing.
            if (newHeight > (int) ResolutionUtils.convertDpToPixel(269, mContext)) {
                newHeight = (int) ResolutionUtils.convertDpToPixel(269, mContext);
            } else if (newHeight < (int) ResolutionUtils.convertDpToPixel(105, mContext)) {
                newHeight = (int) ResolutionUtils.convertDpToPixel(105, mContext);
            }
            // The width follows the parent, so only the height varies between rows.
            holder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) newHeight));
        } else {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(mContext, "ResolutionUtils.convertDpToPixel(20, mContext) " + ResolutionUtils.convertDpToPixel(180, mContext));
            }
            holder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ResolutionUtils.convertDpToPixel(180, mContext)));
        }

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(mContext, "photoIndfo.photos.get(0).thumbsUrl " + photoInfo.thumbsUrl + " ImageManager.isGif(photoInfo.photoUrl) " + ImageLoader.isGif(photoInfo.photoUrl));
        }
        /**设置图片**/
        if (ImageLoader.isGif(photoInfo.photoUrl)) {
            // The placeholder color is set before loading so a recycled row doesn't keep showing
            // the previous photo. GIFs load their thumbnail URL; other photos load the full photo
            // URL.
            holder.thumb.setImageResource(R.color.gallery_loading_list);
            ImageLoader.loadImage(photoInfo.thumbsUrl, holder.thumb, ImageConfig.defaultImageConfig(), R.color.common_f1_color, R.color.common_f1_color);
        } else {
            holder.thumb.setImageResource(R.color.gallery_loading_list);
            ImageLoader.loadImage(photoInfo.photoUrl, holder.thumb, ImageConfig.defaultImageConfig(), R.color.common_f1_color, R.color.common_f1_color);
        }

        /**设置评论数**/
        if (photoInfo.commentNum > 9999) {
            // Counts of 10000 and up are shown in units of 万 with one decimal.
            holder.mDanmuNum.setText(wrapShowData((int) photoInfo.commentNum));
        } else {
            holder.mDanmuNum.setText(photoInfo.commentNum + "");
        }

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(mContext, "holder.thumb.getLayoutParams().width " + holder.thumb.getLayoutParams().width + " holder.thumb.getLayoutParams().height " + holder.thumb.getLayoutParams().height);
        }

        /**个人信息**/
        if (isShowInfo) {
            holder.infoLinearLayout.setVisibility(View.VISIBLE);

            // Empty name or time clears the text views, so a recycled row doesn't show
            // the previous row's values.
            if (!TextUtils.isEmpty(photoInfo.photoAuthorName)) {
                // The author name and time are filled in here.
                holder.userNameTv.setText(photoInfo.photoAuthorName);
            } else {
                holder.userNameTv.setText("");
            }
            if (!TextUtils.isEmpty(photoInfo.createTime)) {
                holder.timeTv.setText(photoInfo.createTime);
            } else {
                holder.timeTv.setText("");
            }
            // The default portrait is used as a fallback image for the author's logo.
            FaceHelper.loadFace(photoInfo.photoAuthorLogo, -1, FaceHelperFactory.FaceType.FriendFace, holder.userImage, ImageConfig.defaultImageConfig(), R.drawable.default_portrait);

            // The listener is replaced on every bind, so a tap acts on the photoInfo this row
            // currently shows.
            holder.infoLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((IHiidoStatisticCore) CoreFactory.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "1003", "0004");
                    // isAnchor 1 opens the user info page and 0 opens the personal page; any other
                    // value only sends the statistic event.
                    if (photoInfo.isAnchor == 1) {
                        NavigationUtils.toUserInfo(mContext, photoInfo.photoAnchorId);
                    } else if (photoInfo.isAnchor == 0) {
                        NavigationUtils.toPersonPage(mContext, photoInfo.photoAnchorId, 3);
                    }
                }
            });

        } else {
            // The strip is hidden with GONE, so it takes no space in the row.
            holder.infoLinearLayout.setVisibility(View.GONE);
        }


        return convertView;
    }

    /**
     * Holds a row's child views so rebinding a recycled row skips findViewById.
     */
    static class ViewHolder {
        DynamicHeightImageView thumb;
        TextView mDanmuNum;
        CircleImageView userImage;
        TextView userNameTv;
        TextView timeTv;
        RelativeLayout infoLinearLayout;
    }

    /**
     * Values below 10000 are returned unchanged. Example: 123456 gives 12.3456, which rounds to
     * 12.3 and becomes "12.3万". 150000 gives "15.0", whose trailing "0" and then "." are stripped,
     * yielding "15万".
     */
    private String wrapShowData(int hotDegree) {
        String resultStr = hotDegree + "";
        double temp = hotDegree / 10000.0;
        if (temp >= 1) {
            temp = (Math.round(temp * 10.0)) / 10.0;
            resultStr = temp + "";
            if (resultStr.indexOf(".") > 0) {
                // Rounding to one decimal leaves at most one trailing zero to remove.
                resultStr = resultStr.replaceAll("[0]$", "");
                resultStr = resultStr.replaceAll("[.]$", "");
            }
            resultStr = resultStr + "万";
        }
        return resultStr;
    }
}
