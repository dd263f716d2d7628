/*
 * Feeds a grid of photo thumbnails and works out the grid's size from the screen width. setData
 * copies the caller's photos into the photos list and marks one entry as either an upload slot
 * (the owner's own page) or a "view more" slot (someone else's page, when there are enough
 * photos). getItemViewType reads that add flag to pick the add layout or the normal layout, and
 * onBindViewHolder fills the cell and sets a click handler. Every handler shares one time-slot
 * tool that drops rapid repeat taps, checks the network, then navigates and sends statistics.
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

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.imageloader.ImageLoader;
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

/**
 * 画廊展示gridview适配器.
 */
public class GridViewAdapter extends ViewHolderAdapter {
	/**
	 * 两列之间的间距left
	 */
	public static final int leftSpacing = 10;
	/**
	 * 两列之间的间距right
	 */
	public static final int rightSpacing = 10;
	/**
	 * 两行之间的间距
	 */
	public static final int UpAndDownMiddleSpacing = 10;
	/**
	 * 两列之间的间距
	 */
	public static final int LeftAndRightMiddleSpacing = 10;
	public int columnWidth; // 图片宽度和高度
	private int columnHeight; // 高
	/**
	 * Set only when setData gets a non-empty list, so an empty update keeps the previous count.
	 */
	private int moreSize; // desc显示的+号之后的数字
	/**
	 * Read by the photo click handler; setData stores it only for a non-empty list, but its own
	 * branch uses the parameter.
	 */
	private boolean isMyself; // 是否是自己
	private int mRoundConerRadius; // 圆角半径大小
	private int screenWidth; // 可用屏幕宽度
	/**
	 * Click handlers navigate and report only when this is above zero.
	 */
	private long anchorUid;
	/**
	 * These values match the 0 and 1 cases in onCreateViewHolder and the type count of 2.
	 */
	protected static final int ITEM_TYPE_ADD = 0;
	protected static final int ITEM_TYPE_SHOW = 1;
	/**
	 * Holds the same PhotoInfo objects the caller passed, so the flags set in setData also change
	 * the caller's items.
	 */
	public List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
	protected Context mContext;
	private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();// 防止快速点击
	/**
	 * Picks which index becomes the add or "more" slot; the setter does not recompute the cell
	 * size set in the constructor.
	 */
	private int maxColumnCount = 5; // 每行5个

	public GridViewAdapter(Context context, long anchorUid) {
		mContext = context;
		this.anchorUid = anchorUid;
		mRoundConerRadius = DimenConverter.dip2px(mContext, 5);
		// Example: a 1080 px wide screen at density 3 leaves 1080 - 60 = 1020 px.
		screenWidth = ResolutionUtils.getScreenWidth(context) - DensityUtil.dip2px(context, 20);
		// Cells are square, computed once from the default count of 5: (1020 - 120) / 5 = 180 px.
		columnWidth = columnHeight = (screenWidth - DensityUtil.dip2px(context, 40)) / maxColumnCount;
	}

	public int getTwoLineGridViewHeight() {
		if (mContext != null) {
			// Two rows plus a 10 dp gap, e.g. 180 * 2 + 30 = 390 px at density 3.
			return columnHeight * 2 + DensityUtil.dip2px(mContext, 10);
		}

		return 0;
	}

	public void setMaxColumnCount(int count) {
		maxColumnCount = count;
	}

	public int getOneLineGridViewHeight() {
		if (mContext != null) {
			// Unlike the two-row height, the extra 10 here is raw pixels, not dp.
			return columnHeight + 10;
		}

		return 0;
	}

	public int getOneLineGridViewWidth() {
		if (mContext != null) {
			// Each cell counts one 10 px spacing, e.g. (180 + 10) * 5 = 950 px.
			return (columnWidth + UpAndDownMiddleSpacing) * maxColumnCount;
		}

		return 0;
	}

	public void setData(int moreSize, boolean isMyself, List<PhotoInfo> photo) {
		if (photos == null) {
			photos = new ArrayList<PhotoInfo>();
		} else {
			photos.clear();
		}

		if (FP.size(photo) > 0) {
			this.moreSize = moreSize;
			this.isMyself = isMyself;
			photos.addAll(photo);
		}

		// Example with 5 columns: the owner with 3 photos gets 4 cells, the last a new upload
		// entry; with 7 photos the 7 cells stay and index 4 becomes the upload entry.
		if (isMyself) {
			PhotoInfo photoInfo = null;
			if (photos.size() < maxColumnCount) {
				photoInfo = new PhotoInfo(); // 点击可以上传图片
				photoInfo.addPhotoFlag = true; // 点击可以上传图片标志
				photos.add(photoInfo);
			} else {
				photoInfo = photos.get(maxColumnCount - 1); // 最后一个位置作为上传入口
				photoInfo.addPhotoFlag = true; // 点击可以上传图片标志
				photoInfo.isRemoveListEnd = false;
			}
		} else {
			// A visitor sees the "more" cell only with at least maxColumnCount photos; with fewer,
			// every cell is a plain photo.
			if (photos.size() >= maxColumnCount) {
				PhotoInfo photoInfo = photos.get(maxColumnCount - 1); // 点击可以查看更多
				photoInfo.morePhotoFlag = true; // 点击可以查看更多标志
				photoInfo.isRemoveListEnd = false;
			}
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos != null ? photos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		if (photos != null && photos.size() > position) {
			return photos.get(position);
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		PhotoInfo photoInfo = (PhotoInfo) getItem(position);
		if (photoInfo.addPhotoFlag) { // 上传图片
			return ITEM_TYPE_ADD;
		} else {
			return ITEM_TYPE_SHOW;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		ViewHolder viewHolder;
		int type = getItemViewType(position);
		switch (type) {
			case 0:
				viewHolder = new AddViewHolder(LayoutInflater.from(mContext).inflate(R.layout.person_page_graller_add_item, viewGroup, false));
				break;
			case 1:
			default:
				viewHolder = new ShowViewHolder(LayoutInflater.from(mContext).inflate(R.layout.person_page_graller_show_item, viewGroup, false));
				break;
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder view, int position) {
		// Guards a recycled cell bound after the list shrank.
		if (photos.size() <= position) {
			return;
		}

		final PhotoInfo photoInfo = (PhotoInfo) getItem(position);

		if (view instanceof ShowViewHolder) {
			ShowViewHolder showViewHolder = ((ShowViewHolder) view);

			if (photoInfo != null) {
				if (!TextUtils.isEmpty(photoInfo.thumbsUrl)) {
					// The default portrait is both the placeholder and the error image.
					ImageLoader.loadImage(photoInfo.thumbsUrl, showViewHolder.imageView, ImageConfig.defaultImageConfig(), R.drawable.default_portrait, R.drawable.default_portrait);
					showViewHolder.imageView.setRoundConerRadius(mRoundConerRadius);
				} else {
					showViewHolder.imageView.setImageResource(R.drawable.default_portrait);
				}

				if (photoInfo.morePhotoFlag) { // 查看更多图片
					showViewHolder.desc.setVisibility(View.VISIBLE);
					// The translucent overlay with "+N" sits over the thumbnail to show there are
					// more photos.
					showViewHolder.desc.setAlpha(0.8f);
					showViewHolder.size.setVisibility(View.VISIBLE);
					showViewHolder.size.setText("+" + moreSize);
					showViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
						public void onClick(View arg0) {
							// A tap is dropped while the shared time-slot tool reports a click
							// still being processed.
							if (mTimeSlotTool.isProcessing()) {
								return;
							}
							if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
								if (mContext != null && anchorUid > 0) {
									IHiidoStatisticCore countCore = CoreFactory.getCore(IHiidoStatisticCore.class);
									countCore.sendEventStatistic("52501", "0005");

									NavigationUtils.toUserGallery(mContext, anchorUid, false);
								}

							} else {
								Toast.makeText(mContext, "网络不可用！", 0).show();
							}

							// This report runs whether or not the network check passed.
							if (mContext != null && mContext instanceof OnepieceUserInfoActivity) {
								OnepieceHiidoConst.onOnepieceAnchorInfoPicClick();
							}
						}
					});
				} else {
					// Resets the overlay in case this recycled view last showed a "more" cell.
					showViewHolder.desc.setBackgroundColor(Color.WHITE);
					showViewHolder.desc.setAlpha(1.0f);
					showViewHolder.desc.setVisibility(View.GONE);
					showViewHolder.size.setVisibility(View.GONE);
					showViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

						public void onClick(View arg0) {
							if (mTimeSlotTool.isProcessing()) {
								return;
							}
							if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
								if (mContext != null && anchorUid > 0) {

									// A copy is handed to the viewer so trimming it leaves the
									// adapter's list intact.
									ArrayList<PhotoInfo> photoInfoList = new ArrayList<PhotoInfo>(photos);

									// For the owner with no more than maxColumnCount entries, the
									// last entry is dropped from the copy when its isRemoveListEnd
									// is set.
									if (isMyself && photoInfoList.size() <= maxColumnCount) { // 去除+位置
										int index = photoInfoList.size() - 1;
										if (photoInfoList.get(index).isRemoveListEnd) {
											photoInfoList.remove(index);
										}
									}
									// 跳转全屏查看图片
									NavigationUtils.toGalleryNewPersonPageActivity(mContext,
										anchorUid,
										photoInfo.photoAlumId,
										photoInfo,
										photoInfoList,
										4,
										100);
									IPhotoWatchCountCore iPhotoWatchCountCore = CoreManager.getCore(IPhotoWatchCountCore.class);
									// The photo id is narrowed to int for the view-count call.
									iPhotoWatchCountCore.addGalleryStatics(anchorUid, (int) photoInfo.photoId, 1);
									Property property = new Property();
									// The tapped photo's id goes with the event under "key1".
									property.putString("key1", String.valueOf(photoInfo.photoId));
									IHiidoStatisticCore countCore = CoreFactory.getCore(IHiidoStatisticCore.class);
									countCore.sendEventStatistic(LoginUtil.getUid(), "52501", "0006", property);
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
			if (photoInfo != null) { // 展示上传图片
				if (photoInfo.addPhotoFlag) { // 展示加号
					// A real photo turned into the upload entry keeps its thumbnail under the add
					// overlay; an appended blank entry shows only the plus icon on a transparent
					// background.
					if (!TextUtils.isEmpty(photoInfo.thumbsUrl)) {
						ImageLoader.loadImage(photoInfo.thumbsUrl, addViewHolder.imageView, ImageConfig.smallImageConfig(), R.drawable.default_portrait, R.drawable.default_portrait);
						addViewHolder.imageView.setRoundConerRadius(mRoundConerRadius);
						addViewHolder.imageView.setVisibility(View.VISIBLE);
						addViewHolder.desc.setBackgroundResource(R.drawable.add_grallery_none_corner);
						addViewHolder.size.setVisibility(View.VISIBLE);
					} else {
						addViewHolder.imageView.setVisibility(View.GONE);
						addViewHolder.desc.setBackgroundColor(Color.TRANSPARENT);
						addViewHolder.size.setVisibility(View.VISIBLE);
					}
					addViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

						public void onClick(View arg0) {
							if (mTimeSlotTool.isProcessing()) {
								return;
							}
							if (NetworkUtils.isNetworkStrictlyAvailable(mContext)) {
								if (mContext != null && anchorUid > 0) {
									NavigationUtils.toUserGallery(mContext, anchorUid, false);

									IPhotoWatchCountCore galleryCore = CoreManager.getCore(IPhotoWatchCountCore.class);
									galleryCore.addGalleryStatics(anchorUid, (int) photoInfo.photoId, 1);

									IHiidoStatisticCore countCore = CoreFactory.getCore(IHiidoStatisticCore.class);
									countCore.sendEventStatistic(LoginUtil.getUid(), "50207", "0004");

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
	 * Holds the views for a normal photo cell or a "more" cell: the thumbnail, the overlay and the
	 * "+N" count text.
	 */
	public class ShowViewHolder extends ViewHolder {
		public AutoAdjustRoundConerImageView imageView;
		public LinearLayout desc;
		public TextView size;

		public ShowViewHolder(View itemView) { // 普通item图片显示和带+item图片
			super(itemView);
			imageView = (AutoAdjustRoundConerImageView) itemView.findViewById(R.id.image);
			desc = (LinearLayout) itemView.findViewById(R.id.desc);
			size = (TextView) itemView.findViewById(R.id.size);
		}
	}

	/**
	 * Holds the views for the upload cell; here size is the plus icon, not a text count.
	 */
	public class AddViewHolder extends ViewHolder {
		public AutoAdjustRoundConerImageView imageView;
		private AutoAdjustLinearlayout desc;
		public ImageView size;

		public AddViewHolder(View itemView) { // 点击上传图片
			super(itemView);
			imageView = (AutoAdjustRoundConerImageView) itemView.findViewById(R.id.image);
			desc = (AutoAdjustLinearlayout) itemView.findViewById(R.id.desc);
			size = (ImageView) itemView.findViewById(R.id.size);
		}

	}

}
