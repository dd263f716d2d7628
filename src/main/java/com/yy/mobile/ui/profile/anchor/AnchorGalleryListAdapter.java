/*
 * Adapts an anchor's albums to a list, one row per AlbumInfo showing its name, its update time and
 * a preview grid of thumbnails that ends in a "view all N photos" button. Rows are recycled
 * through ViewHolder. The adapter itself is the click listener for every row and finds the album
 * from view tags that are refreshed on each bind. The list changes only through insertData,
 * addData, setData, removeData and changeName, and each of them notifies the view. Every click
 * first passes a shared ObjectTimeslotTool check. It then opens an upload/delete menu, opens the
 * full album, or opens a photo's detail page and records statistics.
 */
package com.yy.mobile.ui.profile.anchor;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.ImageManageGridLayout;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.IPhotoWatchCountCore;
import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.List;

public class AnchorGalleryListAdapter extends BaseAdapter implements View.OnClickListener, ImageManageGridLayout.OnItemClickListener {
	private static final String TAG = "AnchorGalleryListAdapter";
	/**
	 * Owned by the adapter and empty at first; getCount, getItem and getView all index into it, so
	 * positions follow this list's order.
	 */
	private List<AlbumInfo> mData;
	private LayoutInflater mInflater;
	private AnchorGalleryFragment mFragment;
	/**
	 * Used for the create-rule check that shows the operation menu, and passed on in every
	 * navigation and statistics call.
	 */
	private long mAnchorId;
	/**
	 * One throttle is shared by both click paths; while isProcessing() reports true, clicks on the
	 * menu, the total button and preview photos are all ignored.
	 */
	private final ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

	private static class ViewHolder {
		public View operator;
		public ImageView arrow;
		public TextView albumName;
		public TextView lastUpdateTime;
		public ImageManageGridLayout previewGallery;
        public TextView totalBtn;
	}

    public AnchorGalleryListAdapter(long anchorUid, AnchorGalleryFragment mFragment, LayoutInflater mInflater) {
        this.mData = new ArrayList<AlbumInfo>();
        this.mInflater = mInflater;
        this.mFragment = mFragment;
        this.mAnchorId = anchorUid;
    }

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int arg0) {
		return mData.get(arg0);
	}

	/**
	 * The id is just the position, so it is not stable: insertData shifts every existing row by
	 * one.
	 */
	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(int position, View view, ViewGroup parentVg) {
        ViewHolder holder;
		final AlbumInfo album = mData.get(position);

		if (null == view) {
			view = mInflater.inflate(R.layout.anchor_gallery_main_item, null);
			holder = new ViewHolder();
			holder.operator = view.findViewById(R.id.anchor_gallery_main_item_operation);	
			// Listeners are attached only when a row is created, because the adapter is the single
			// listener and reads the album from tags that are reset on every bind.
			holder.operator.setOnClickListener(this);
            holder.arrow = (ImageView) view.findViewById(R.id.gallery_more_arrow);
			
            holder.albumName = (TextView) view.findViewById(R.id.anchor_gallery_main_item_title);
            holder.lastUpdateTime = (TextView) view.findViewById(R.id.anchor_gallery_main_item_update_time);
			holder.previewGallery = (ImageManageGridLayout) view.findViewById(R.id.anchor_gallery_main_item_preview);
			holder.previewGallery.setMaxCount(8);
			holder.previewGallery.setItemMargin(1);
            holder.previewGallery.setEmptyResId(R.drawable.icon_no_photo);

			// The total button is built in code and given the id gallery_more so that onClick can
			// tell it apart from the operation view.
			final TextView moreIndicator = new TextView(parentVg.getContext());
			moreIndicator.setId(R.id.gallery_more);
			moreIndicator.setGravity(Gravity.CENTER);
			moreIndicator.setTextColor(parentVg.getContext().getResources().getColor(R.color.white));
			moreIndicator.setTextSize(12);
			moreIndicator.setOnClickListener(this);
			holder.previewGallery.setOnItemClickListener(this);
            moreIndicator.setBackgroundResource(R.drawable.bg_round_corner_gallery_bg);
            holder.previewGallery.setOperationBtn(moreIndicator, 7);

            holder.totalBtn = moreIndicator;

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

        // Checked on every bind. With the rule, the operation view is shown and the arrow hidden;
        // without it, the operation view becomes INVISIBLE, keeping its space, and the arrow is
        // shown.
        if (CoreManager.getCore(IGalleryCore.class).hasCreateRule(mAnchorId)) {
            holder.operator.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
        } else {
            holder.operator.setVisibility(View.INVISIBLE);
            holder.arrow.setVisibility(View.VISIBLE);
        }
		// Any exception while filling the row, for example a null photos list, is only logged, and
		// the partly filled row is still returned.
		try {
			holder.operator.setTag(album);
            holder.previewGallery.setTag(album);
			holder.albumName.setText(album.albumName);
            // The timestamp is shown as its raw numeric text, with no date formatting.
            holder.lastUpdateTime.setText(String.valueOf(album.lastUpdateTime));
            // For totalNum 25 this gives "查看全部\n25张", split over two lines in the button.
            holder.totalBtn.setText(String.format("查看全部\n%d张", album.totalNum));
            holder.totalBtn.setTag(album);

			// Thumbnail URLs are collected in photo order, so grid position i corresponds to
			// photos.get(i) in onItemClick.
			ArrayList<String> urlList = new ArrayList<String>(album.photos.size());
			for(int i = 0;i< album.photos.size();i++){
				urlList.add( album.photos.get(i).thumbsUrl);
			}
			holder.previewGallery.setImageList(urlList);
		} catch (Exception e) {
			MLog.info(TAG, "getViewException");
		}
		return view;
	}

	public void insertData(AlbumInfo albumInfo) {
		// New albums go to the top, which shifts the position and id of every existing row.
		mData.add(0, albumInfo);
		notifyDataSetChanged();
	}

	public void addData(List<AlbumInfo> list) {
		mData.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Replaces the contents: clear, then addData, so only one notification is sent.
	 */
	public void setData(List<AlbumInfo> list) {
		mData.clear();
		addData(list);
	}

	public void removeData(long albumId) {
		int i = 0;
		// A linear search that stops at the first album with this id; if none matches, the loop
		// ends with i equal to the size.
		for (i = 0; i < mData.size(); i++) {
			AlbumInfo album = mData.get(i);
			if (album.albumId == albumId) {
				break;
			}
		}

		// This check skips an unknown id, so nothing is removed and no notification is sent.
		if (i < mData.size()) {
			mData.remove(i);
			notifyDataSetChanged();
		}
	}

	/**
	 * Only the first album with a matching id is renamed; an unknown id does nothing and sends no
	 * notification.
	 */
	public void changeName(long albumId, String newName) {
		for (AlbumInfo album : mData) {
			if (album.albumId == albumId) {
				album.albumName = newName;
				notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * Builds the operation menu with upload and delete buttons; delete only opens a confirmation
	 * popup instead of acting directly.
	 */
	private List<ButtonItem> initOperateDialog(final AlbumInfo info) {
		List<ButtonItem> buttons = new ArrayList<ButtonItem>();
		ButtonItem button0 = new ButtonItem(mFragment.getString(R.string.str_upload_picture), new ButtonItem.OnClickListener() {
			@Override
			public void onClick() {
				mFragment.toUpload(info);
			}
		});
		buttons.add(button0);

		ButtonItem button1 = new ButtonItem(mFragment.getString(R.string.str_delete_gallery), new ButtonItem.OnClickListener() {
			@Override
			public void onClick() {
				List<ButtonItem> dbuttons = initDeleteConfirmDialog(info);
				ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog("确认删除？", dbuttons, mFragment.getString(R.string.str_cancel), true, true);
			}
		});

		buttons.add(button1);
		return buttons;
	}

	private List<ButtonItem> initDeleteConfirmDialog(final AlbumInfo info) {
		List<ButtonItem> buttons = new ArrayList<ButtonItem>();
		ButtonItem deleteButton = new ButtonItem(mFragment.getString(R.string.str_delete), new ButtonItem.OnClickListener() {
			@Override
			public void onClick() {
				// Deletion is handed to the fragment, and the adapter's list is not touched here;
				// the row stays until removeData is called.
				mFragment.deleteAlbum(info.albumId);
			}
		});
		buttons.add(deleteButton);
		return buttons;
	}
	
	@Override
	public void onClick(View v) {
        if (mTimeSlotTool.isProcessing()){
            return;
        }

		int id = v.getId();
		if (id == R.id.anchor_gallery_main_item_operation) {
			// The tag holds the album bound at the last getView, so a recycled row still acts on
			// the album it currently shows.
			AlbumInfo album = (AlbumInfo) v.getTag();
			List<ButtonItem> buttons = initOperateDialog(album);
            ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager().showCommonPopupDialog(buttons, mFragment.getString(R.string.str_cancel), true, true);
			CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0004");
		} else if (id == R.id.gallery_more) {
			AlbumInfo album = (AlbumInfo) v.getTag();
			NavigationUtils.toStaggeredGridAcitivity(v.getContext(), mAnchorId, album.albumName, album.albumId);
			CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001", "0003");
		}
	}
	
	@Override
	public void onItemClick(ViewGroup parent, View itemView, int position) {
        if (mTimeSlotTool.isProcessing()){
            return;
        }

        // The album comes from the grid's tag, which getView sets on every bind.
        AlbumInfo albumInfo = (AlbumInfo) parent.getTag();
        // An album with no photos has nothing to open, so the tap is dropped.
        if (albumInfo.photos.size() == 0) {
            return;
        }

        // A position past the last photo falls back to the first photo: with 3 photos, a tap at
        // position 5 opens photos.get(0).
        if (position >= albumInfo.photos.size()) {
            position = 0;
        }

		NavigationUtils.toGalleryNewDetailActivity(parent.getContext(), mAnchorId, albumInfo.albumId, albumInfo.photos.get(position), 1, false, 0, 100);
        // The view count and the statistic event are recorded only after navigation has been
        // requested.
        CoreManager.getCore(IPhotoWatchCountCore.class).addGalleryStatics(mAnchorId,
                albumInfo.albumId, 1);
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001",
                "0002");
	}
}
