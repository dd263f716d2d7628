/*
 * Backs a grid of photo thumbnails on a personal page. setData copies the given photos and marks
 * one trailing cell: for the owner it is an "add" cell, appended as a blank item or set on the
 * item at index maxColumnCount - 1; for anyone else that item gets a "more" overlay showing
 * moreSize. getItemViewType reads those flags to pick between two holder layouts, and
 * onBindViewHolder fills each one and attaches a click handler. Every click handler first checks
 * the shared mTimeSlotTool and network state before navigating and sending statistics. Column size
 * is computed once in the constructor from the screen width, and the height and width getters
 * build on it.
 */
package com.yy.mobile.ui.profile.anchor.personalpage;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.FontUtils;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.onepiece.activity.OnepieceUserInfoActivity;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.AutoAdjustLinearlayout;
import com.yy.mobile.ui.widget.AutoAdjustRoundConerImageView;
import com.yy.mobile.ui.widget.ViewHolderAdapter;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.ResolutionUtils;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IPhotoWatchCountCore;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.onepiece.OnepieceHiidoConst;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

public class GridViewAdapterOld extends ViewHolderAdapter {

    /**
     * Used as dp by getTwoLineGridViewHeight for the gap between the two rows.
     */
    public static final int UpAndDownMiddleSpacing = 10;
    public static final int LeftAndRightMiddleSpacing = 10;
    public static final int leftSpacing = 10;
    public static final int rightSpacing = 10;
    public static final int HORIZONTAL_SPACING = 8;

    /**
     * Pixel radius for thumbnail corners, converted once from dp in the constructor so binding
     * does not redo it.
     */
    private int mRoundConerRadius;
    /**
     * Set equal to columnHeight, so cells are square.
     */
    public int columnWidth;
    private int columnHeight;
    /**
     * These two values double as view-type ids and must stay within 0 to getViewTypeCount() - 1.
     */
    protected static final int ITEM_TYPE_SHOW = 1;
    protected static final int ITEM_TYPE_ADD = 0;
    protected Context mContext;
    /**
     * Shown as "+moreSize" on the overlay cell; setData only updates it when the new list has
     * items.
     */
    private int moreSize;
    private boolean isMyself;

    public List<PhotoInfo> photos = new ArrayList<>();
    private int screenWidth;
    private long anchorUid;
    private int maxColumnCount =4;

    /**
     * One instance serves all three click handlers, so a click on any cell is dropped while
     * isProcessing() reports true.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    public GridViewAdapterOld(Context context, long anchorUid) {

        this.mContext = context;
        this.anchorUid = anchorUid;
        // At density 3 the 8dp radius becomes 24px.
        this.mRoundConerRadius = DimenConverter.dip2px(mContext, getCornerRadiusValue());
        initColumnWidthOrHeight(context);
    }

    private int getCornerRadiusValue() {
        return 8;
    }

    private void initColumnWidthOrHeight(Context context) {
        // Example at 1080px wide and density 3: 1080 - 309 = 771. Then (771 - 72) / 4 = 174 by
        // integer division, giving a 174px square column.
        screenWidth = ResolutionUtils.getScreenWidth(context) - DimenConverter.dip2px(mContext, 103);
        // Uses maxColumnCount as it is when the constructor runs, so a later setMaxColumnCount
        // does not resize columns.
        columnHeight = columnWidth = (screenWidth - DensityUtil.dip2px(context, 24)) / maxColumnCount;
    }

    /**
     * Two rows plus one gap: at density 3 with 174px columns this is 348 + 30 = 378px.
     */
    public int getTwoLineGridViewHeight() {
        if (mContext != null) {
            return 2 * columnHeight + DensityUtil.dip2px(mContext, UpAndDownMiddleSpacing);
        }
        return 0;
    }

    public void setMaxColumnCount(int count) {
        maxColumnCount = count;
    }

    public int getOneLineGridViewHeight() {
        if (mContext != null) {
            return columnHeight;
        }
        return 0;
    }

    /**
     * With 174px columns at density 3 this is 696 + 72 = 768px. That is 3px less than the 771px
     * base, because the division truncated.
     */
    public int getOneLineGridViewWidth() {
        if (mContext != null) {
            // The 24dp subtracted in initColumnWidthOrHeight is added back here, in the same
            // units.
            return columnWidth * maxColumnCount + DensityUtil.dip2px(mContext, 24);
        }
        return 0;
    }


    /**
     * Must run before the grid shows anything, since getCount reflects only what this method put
     * into photos.
     */
    public void setData(int moreSize, boolean isMyself, List<PhotoInfo> photo) {
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        // isMyself and moreSize fields keep their previous values when the incoming list is empty,
        // while the branch below reads the isMyself parameter.
        if (FP.size(photo) > 0) {
            this.moreSize = moreSize;
            this.isMyself = isMyself;
            photos.addAll(photo);
        }

        // Owner with 2 photos and a count of 4: a blank PhotoInfo is appended at index 2, so
        // getCount returns 3. Owner with 6 photos: the real photo at index 3 gets addPhotoFlag and
        // the count stays 6.
        if (isMyself) {
            if (photos.size() < maxColumnCount) {
                PhotoInfo photoInfo = new PhotoInfo();
                photoInfo.addPhotoFlag = true;
                photos.add(photoInfo);
            } else {
                PhotoInfo photoInfo = photos.get(maxColumnCount - 1);
                photoInfo.addPhotoFlag = true;
                // Clearing isRemoveListEnd keeps this real photo from being dropped from the list
                // that the show-cell click passes on.
                photoInfo.isRemoveListEnd = false;
            }

        } else {
            // Visitor with 6 photos and a count of 4: the photo at index 3 becomes the "+moreSize"
            // overlay cell. With fewer than 4 photos no cell is marked.
            if (photos.size() >= maxColumnCount) {
                PhotoInfo photoInfo = photos.get(maxColumnCount - 1);
                photoInfo.morePhotoFlag = true;

                photoInfo.isRemoveListEnd = false;

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (photos != null && photos.size() > position) ? photos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reads addPhotoFlag from getItem, so the item at the position must be present when this runs.
     */
    @Override
    public int getItemViewType(int position) {
        PhotoInfo info = (PhotoInfo) getItem(position);
        if (info.addPhotoFlag) {
            return ITEM_TYPE_ADD;
        } else {
            return ITEM_TYPE_SHOW;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two item types so each type gets its own holder layout.
        return 2;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ViewHolder viewHolder;
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_ADD) {
            viewHolder = new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.person_page_graller_add_item, viewGroup, false));
        } else {
            viewHolder = new ShowViewHolder(LayoutInflater.from(mContext).inflate(R.layout.person_page_graller_show_item, viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder view, int position) {
        // Guards against a position past the current photo list, which can happen if setData
        // shrank the list.
        if (photos.size() <= position) {
            return;
        }
        PhotoInfo photoInfo = (PhotoInfo) getItem(position);
        if (view instanceof ShowViewHolder) {
            ShowViewHolder showViewHolder = (ShowViewHolder) view;

            if (photoInfo != null) {
                if (!TextUtils.isEmpty(photoInfo.thumbsUrl)) {
                    AutoAdjustRoundConerImageView ivThumb = showViewHolder.imageView;
                    if (ivThumb != null) {
                        // Glide shows default_portrait while the thumbnail loads. The round-corner
                        // radius is applied to the same view right after.
                        Glide.with(ivThumb.getContext())
                                .asBitmap()
                                .load(photoInfo.thumbsUrl)
                                .apply(new RequestOptions().placeholder(R.drawable.default_portrait))
                                .into(ivThumb);
                        ivThumb.setRoundConerRadius(mRoundConerRadius);
                    }
                } else {
                    // Items without a thumbnail URL show the default portrait directly.
                    showViewHolder.imageView.setImageResource(R.drawable.default_portrait);
                }
                if (photoInfo.morePhotoFlag) {
                    showViewHolder.desc.setVisibility(View.VISIBLE);
                    showViewHolder.desc.setBackgroundResource(R.drawable.bg_show_gallery_corner_new_style);
                    showViewHolder.size.setVisibility(View.VISIBLE);
                    // With moreSize 12 the overlay reads "+12".
                    showViewHolder.size.setText("+" + String.valueOf(moreSize));
                    showViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mTimeSlotTool.isProcessing()) {
                                return;
                            }
                            if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
                                if (mContext != null && anchorUid > 0) {
                                    // The overlay opens the full user gallery rather than a single
                                    // photo.
                                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0005");
                                    NavigationUtils.toUserGallery(mContext, anchorUid, false);
                                }
                            } else {
                                Toast.makeText(mContext, "网络不可用！", 0).show();
                            }
                            // Runs after the network branch whatever its outcome, including the
                            // no-network toast.
                            if (mContext != null && mContext instanceof OnepieceUserInfoActivity) {
                                OnepieceHiidoConst.onOnepieceAnchorInfoPicClick();
                            }
                        }
                    });
                } else {
                    // Resets every overlay property the "more" branch sets, so a reused view that
                    // last showed the overlay does not keep it.
                    showViewHolder.desc.setBackgroundColor(Color.WHITE);
                    showViewHolder.desc.setAlpha(1f);
                    showViewHolder.desc.setVisibility(View.GONE);
                    showViewHolder.size.setVisibility(View.GONE);
                    showViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mTimeSlotTool.isProcessing()) {
                                return;
                            }
                            if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
                                if (mContext != null && anchorUid > 0) {
                                    // Works on a copy, so removing the placeholder below does not
                                    // change the adapter's own list.
                                    ArrayList<PhotoInfo> photoInfoList = new ArrayList<>(photos);
                                    // Owner with 3 photos plus the blank add cell: the copy has 4
                                    // items and the last one is the blank cell, removed when its
                                    // isRemoveListEnd is set. With 4 real photos, the last item is
                                    // the flagged photo whose isRemoveListEnd setData cleared, so
                                    // it stays.
                                    if (isMyself && photoInfoList.size() <= maxColumnCount) {
                                        int position = photoInfoList.size() - 1;
                                        // 如果是自定义的itemPhotoInfo，则不放到相册里面
                                        if (photoInfoList.get(position).isRemoveListEnd) {
                                            photoInfoList.remove(position);
                                        }
                                    }
                                    // Passes the tapped photo, its album id and the trimmed list,
                                    // so the gallery screen can open at that photo.
                                    NavigationUtils.toGalleryNewPersonPageActivity(mContext, anchorUid, photoInfo.photoAlumId, photoInfo, photoInfoList,
                                            4, 100);
                                    // photoId is narrowed from its declared type to int for the
                                    // watch-count call.
                                    CoreManager.getCore(IPhotoWatchCountCore.class).addGalleryStatics(anchorUid, (int) photoInfo.photoId, 1);
                                    Property property = new Property();
                                    property.putString("key1", String.valueOf(photoInfo.photoId));
                                    CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52501", "0006", property);
                                }
                            } else {
                                Toast.makeText(mContext, "网络不可用！", 0).show();
                            }
                            if (mContext != null && mContext instanceof OnepieceUserInfoActivity) {
                                OnepieceHiidoConst.onOnepieceAnchorInfoPicClick();
                            }
                        }
                    });
                }
            }
        } else if (view instanceof AddViewHolder) {
            AddViewHolder addViewHolder = (AddViewHolder) view;
            if (photoInfo != null) {
                if (photoInfo.addPhotoFlag) {
                    // A blank appended add cell has no URL, so only the add icon shows. A real
                    // photo flagged as the add cell keeps its thumbnail under the icon.
                    if (TextUtils.isEmpty(photoInfo.thumbsUrl)) {
                        addViewHolder.imageView.setVisibility(View.GONE);
                        addViewHolder.desc.setBackgroundColor(0);
                    } else {
                        ImageLoader.loadImage(photoInfo.thumbsUrl,
                                addViewHolder.imageView,
                                ImageConfig.smallImageConfig(),
                                R.drawable.default_portrait,
                                R.drawable.default_portrait);
                        addViewHolder.imageView.setRoundConerRadius(mRoundConerRadius);
                        addViewHolder.imageView.setVisibility(View.VISIBLE);
                        addViewHolder.desc.setBackgroundResource(R.drawable.bg_show_gallery_corner_new_style);
                    }
                    // The add icon is shown whether or not a thumbnail is present.
                    addViewHolder.size.setVisibility(View.VISIBLE);
                    addViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (mTimeSlotTool.isProcessing()) {
                                return;
                            }
                            if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
                                if (mContext != null && anchorUid > 0) {
                                    // The add cell opens the user gallery and records a
                                    // watch-count entry using this item's photoId.
                                    NavigationUtils.toUserGallery(mContext, anchorUid, false);
                                    CoreManager.getCore(IPhotoWatchCountCore.class).addGalleryStatics(anchorUid, (int) photoInfo.photoId, 1);
                                    CoreFactory.getCore(IHiidoStatisticCore.class).
                                            sendEventStatistic(LoginUtil.getUid(), "50207", "0004");
                                }
                            } else {
                                Toast.makeText(mContext, "网络不可用！", 0).show();
                            }
                            if (mContext != null && mContext instanceof OnepieceUserInfoActivity) {
                                OnepieceHiidoConst.onOnepieceAnchorInfoPicClick();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Declared as an inner class so the constructor can reach the adapter's mContext to load the
     * typeface.
     */
    public class ShowViewHolder extends ViewHolder {

        public final AutoAdjustRoundConerImageView imageView;
        public final LinearLayout desc;
        public final TextView size;

        public ShowViewHolder(View itemView) {
            super(itemView);
            imageView = (AutoAdjustRoundConerImageView) itemView.findViewById(R.id.image);
            desc = (LinearLayout) itemView.findViewById(R.id.desc);
            size = itemView.findViewById(R.id.size);
            // setTextSize(20) on a TextView is in scaled pixels, so the "+N" count scales with the
            // user's font setting.
            size.setTypeface(FontUtils.getTypeFace(mContext, FontUtils.FontType.DINCond_Bold));
            size.setTextSize(20);
        }
    }

    /**
     * Its size view is an image, not text, and holds the add icon set in the constructor.
     */
    public class AddViewHolder extends ViewHolder {
        public final AutoAdjustRoundConerImageView imageView;
        private final AutoAdjustLinearlayout desc;
        public final ImageView size;

        public AddViewHolder(View itemView) {
            super(itemView);
            imageView = (AutoAdjustRoundConerImageView) itemView.findViewById(R.id.image);
            desc = itemView.findViewById(R.id.desc);
            // The icon is set once here, since binding only toggles the visibility of this view.
            size = itemView.findViewById(R.id.size);
            size.setImageResource(R.drawable.personal_page_image_add_new_style);
        }
    }

}
