/*
 * A screen for selecting photos of one album and deleting them in a batch. onCreate reads the
 * anchor, album, end flag and page number from the intent, then builds the title bar, the
 * pull-to-refresh list with endless scrolling, the count/delete footer and the confirm-dialog
 * item. Page queries and deletions go to IGalleryCore, and their results come back asynchronously
 * as bus events delivered through the binder attached in onEventBind. mPageNo, isEnd and
 * mIsLastPage are paging state shared between the scroll and refresh listeners and the
 * query-result handler.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.gallery.module.StaggeredGridInfo;

import java.util.ArrayList;
import java.util.List;

public class GalleryPickPhotoActivity extends BaseDarkModeActivity {
	public static final String TAG = "GalleryPickPhotoActivity";
	private EventBinder mEventBinder;

	private GalleryPickPhotoAdapter mAdapter;
	/**
	 * Photos of the album as last read from the core; initData, changeData and changeFailData
	 * replace the whole reference.
	 */
	private List<PhotoInfo> albumInfos = new ArrayList<PhotoInfo>();

	private PullToRefreshListView mListView;
	private TextView mCount;
	private TextView mDelete;
	private EndlessListScrollListener mEndlessListScrollListener;
	/**
	 * Snapshot of the adapter's selected photos, refreshed on every adapter data change; this list
	 * is what the confirm button sends for deletion.
	 */
	private List<PhotoInfo> mDeteInfos = new ArrayList<PhotoInfo>();

	/**
	 * mIsLastPage and isEnd are set together by onQueryStaggerList, but isEnd can also start true
	 * from the intent.
	 */
	private boolean mIsLastPage = false;
	private SimpleTitleBar simpleTitleBar;

	public static final String GALLERY_PHOTO_ANCHORID = "gallery_photo_anchorid";
	public static final String GALLERY_PHOTO_ALUMID = "gallery_photo_alumid";

	public static final String GALLERY_ISEND = "gallery_isend";
	public static final String GALLERT_PAGENO = "gallery_pageno";

	private long anchorId;

	private long alumId;
	private boolean isEnd;
	/**
	 * 1-based page number of the last request or result; the intent may seed it.
	 */
	private int mPageNo = 1;

	public static final int PAGE_SIZE = 30;// 一页的数量


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_grallery_pick_photos);
		// Missing extras default to id 0, not at the end, and page 1.
		anchorId = getIntent().getLongExtra(GALLERY_PHOTO_ANCHORID, 0);
		alumId = getIntent().getLongExtra(GALLERY_PHOTO_ALUMID, 0);
		isEnd = getIntent().getBooleanExtra(GALLERY_ISEND, false);
		mPageNo = getIntent().getIntExtra(GALLERT_PAGENO, 1);

		// initTitle must run before initView, because initData (reached from initView) sets the
		// title on simpleTitleBar. initImageDialog must run before the delete button is clicked,
		// since its handler reads item 0.
		initTitle();
		initView();
		initListener();
		initImageDialog();
	}

	public void initTitle() {
		simpleTitleBar = (SimpleTitleBar)findViewById(R.id.title_bar);
		TextView rightView = (TextView) getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
		rightView.setText(getString(R.string.str_maneger_cancel));
		simpleTitleBar.setRightView(rightView);
		rightView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls setOnSelected on the adapter before closing the screen.
				mAdapter.setOnSelected();
				finish();
			}
		});
	}


	public void initView(){
		mListView = (PullToRefreshListView)findViewById(R.id.select_gralley_listview);
		mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Without network the spinner is still stopped, 300 ms later; removing first keeps
				// at most one pending post.
				if (!checkNetToast()) {
					getHandler().removeCallbacks(fixCompleteRefreshMsg);
					getHandler().postDelayed(fixCompleteRefreshMsg, 300L);
					return;
				}
				refresh();
				// A 10-second watchdog ends the refresh and shows reload if the list is still
				// empty; reposting replaces any pending one.
				getHandler().removeCallbacks(checkRequestTimeoutTask);
				getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
			}
		});

		mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.status_container_gallery));
		mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {

			@Override
			public void onLoadData() {
				if (!checkNetToast()) {
					getHandler().removeCallbacks(fixCompleteRefreshMsg);
					getHandler().postDelayed(fixCompleteRefreshMsg, 300L);
					return;
				}
				if(!MLog.isLogLevelAboveVerbose()){
					MLog.verbose(TAG, "zs-- "+isEnd+" mIsLastPage "+mIsLastPage);
				}	
				// When the end is already known, the footer is closed after one second instead of
				// sending a request.
				if(isEnd){
					 new Handler().postDelayed(new Runnable() {
			                @Override
			                public void run() {
			                	mEndlessListScrollListener.onLoadComplete();
			                }
			            }, 1000);
				}
				// A next page is requested only when neither flag marks the last page.
				if(!isEnd && !mIsLastPage){
					 loadMore();
				}
			}

			@Override
			public boolean shouldLoadData() {
				// Returning false suppresses onLoadData, so the footer is closed here after 500 ms
				// instead.
				if (mIsLastPage) {
                	new Handler().postDelayed(new Runnable() {
		                    @Override
		                    public void run() {
		                    	mEndlessListScrollListener.onLoadComplete();
		                    }
		                }, 500);
					return false;
				}
				return true;
			}
		});
		mListView.setOnScrollListener(mEndlessListScrollListener);

		// The listener is attached before any data is added, so the first fill already reports
		// through mChanged.
		mAdapter = new GalleryPickPhotoAdapter(this,anchorId);
		mAdapter.setDataChanged(mChanged);
		mListView.setAdapter(mAdapter);
		// Fills the list from the album the core already holds; no network request is made here.
		initData();
	}

	public void initListener(){
		mCount = (TextView)findViewById(R.id.count_test);
		// albumInfos here holds initData's photos, so the label starts as zero selected out of
		// that count.
		if(albumInfos != null)
		mCount.setText("0/"+albumInfos.size());

		mDelete = (TextView)findViewById(R.id.complete_test);
		mDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first dialog item's label is rewritten on each click with the current
				// selection size. For example, 3 selected photos puts 3 into the label.
				btnItem1 = imageDialogItems.get(0);
				btnItem1.setText("删除"+mDeteInfos.size()+"张图片");
				showImageDialog();
			}
		});
	}

	public void initData(){
		// A null album leaves the list empty and the title unchanged.
		AlbumInfo album =CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, alumId);
		if(album != null){
			albumInfos = album.photos;
			simpleTitleBar.setTitlte(album.albumName);
			mAdapter.addItemPhoto(albumInfos);
		}
	}

	public void changeData(){
		// Runs after a successful delete: it rereads the album, replaces the adapter items and
		// recounts. An album left with no photos shows the empty state.
		AlbumInfo album =CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, alumId);
		if(album != null){
			Toast.makeText(this, "删除成功", 0).show();
			albumInfos = album.photos;
			simpleTitleBar.setTitlte(album.albumName);
			mAdapter.changeDataItem(albumInfos);
			mCount.setText("" + mAdapter.getSelectedData().size() + "/" + mAdapter.getRealSize());
			if(albumInfos.size() == 0){
				showNoData(R.drawable.icon_neirongkong,R.string.str_nodata_gallery_rule2);
			}
		}
	}

	public void changeFailData(){
		// Runs after a failed delete: it rereads the album, calls setOnSelected (as the cancel
		// button does) and redraws without replacing items.
		AlbumInfo album =CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, alumId);
		if(album != null){
			albumInfos = album.photos;
			simpleTitleBar.setTitlte(album.albumName);
			mAdapter.setOnSelected();
			mAdapter.notifyDataSetChanged();
			mCount.setText("" + mAdapter.getSelectedData().size() + "/" + mAdapter.getRealSize());
		}
	}

	/**
	 * Called by the adapter when its data changes. With 2 selected out of a real size of 25, the
	 * label becomes "2/25" and delete is enabled; with 0 selected, delete is disabled.
	 */
	public GalleryPickPhotoAdapter.DataChangedListener mChanged = new GalleryPickPhotoAdapter.DataChangedListener() {
		
		@Override
		public void dataChanged() {
			int count = mAdapter.getSelectedData().size();
			if(!MLog.isLogLevelAboveVerbose()){
				MLog.verbose(TAG, "zs, count = " + count);
			}
			String countStr = "" + count + "/" + mAdapter.getRealSize();
			/**mDeteInfos 在数据变换之前存起来**/
			if (mDeteInfos != null) {
				mDeteInfos.clear();
				mDeteInfos.addAll(mAdapter.getSelectedData());
			}
			mCount.setText(countStr);
			mDelete.setEnabled(count > 0);
		}
	};


	private void refresh() {
		// Page 1 results replace the list rather than append to it, as onQueryStaggerList shows.
		mPageNo = 1;
		initRequestData(mPageNo);
	}

	private void loadMore() {
		// The incremented number is overwritten by the page echoed back in the result event.
		mPageNo = mPageNo + 1;
		initRequestData(mPageNo);
	}

	public void initRequestData(int page){
		CoreManager.getCore(IGalleryCore.class).queryGalleryStaggerdList(anchorId,
				alumId, page, PAGE_SIZE,0);
	}

	/**
	 * Appends the photos of a later page to the adapter.
	 */
	public void fllushData(StaggeredGridInfo staggerdInfo){
		if(staggerdInfo != null){
			mAdapter.addItemPhoto(staggerdInfo.photos);
			mCount.setText(""+mAdapter.getSelectedData().size()+"/"+mAdapter.getRealSize());
		}
	}

	/**
	 * Replaces the adapter items with page 1 and disables delete until a new selection is made.
	 */
	public void changeData(StaggeredGridInfo staggerdInfo){
		mDelete.setEnabled(false);
		if(staggerdInfo != null){
			mAdapter.changeDataItem(staggerdInfo.photos);
			mCount.setText(""+mAdapter.getSelectedData().size()+"/"+mAdapter.getRealSize());
		}
	}

	private Runnable fixCompleteRefreshMsg = new Runnable() {
		@Override
		public void run() {
			// Null checks let this post run safely even when the views are not set.
			if (mListView != null) {
				mListView.onRefreshComplete();
			}
			if (mEndlessListScrollListener != null) {
				mEndlessListScrollListener.onLoadComplete();
			}
		}
	};

	private Runnable checkRequestTimeoutTask = new Runnable() {
		@Override
		public void run() {
			hideStatus();
			mListView.onRefreshComplete();
			if (mAdapter.getCount() == 0) {
				showReload();
			}
		}
	};

	/**
	 * The progress dialog is dismissed and delete is disabled on both outcomes. On result code 0
	 * with no ids, nothing is reloaded.
	 */
	@BusEvent(busType = 1, busName = "plugin_main")
	public void onBatchDetelePhoto(final IGalleryClient_onBatchDetelePhoto_EventArgs busEventArgs) {
		int succCount = busEventArgs.getSuccCount();
		int [] succPhotoIds = busEventArgs.getSuccPhotoIds();
		int resultCode = busEventArgs.getResultCode();
		String errorMsg = busEventArgs.getErrorMsg();
		if(!MLog.isLogLevelAboveVerbose()){
			MLog.verbose(TAG, "zs -- onBatchDetelePhoto "+succPhotoIds+" succCount "+succCount);
		}
		getDialogLinkManager().dismissDialog();
		mDelete.setEnabled(false);
		if(resultCode == 0){
			if(succPhotoIds != null && succPhotoIds.length > 0){
				changeData();
			}
		}else{
			changeFailData();
			// The toast appears only when the network check passes; a non-empty errorMsg is
			// appended after a comma.
			if(checkNetToast()){
				String prompt = getString(R.string.str_delete_photo_fail) ;
				if (!TextUtils.isEmpty(errorMsg)) {
					prompt += "，" + errorMsg;
				}
				Toast.makeText(this, prompt, 0).show();
			}
		}
	}

	@BusEvent(busType = 1, busName = "plugin_main")
	public void onQueryStaggerList(final IGalleryClient_onQueryStaggerList_EventArgs busEventArgs) {
		StaggeredGridInfo staggerdInfo = busEventArgs.getStaggeredInfo();
		int pageNo  = busEventArgs.getPage();
		if(!MLog.isLogLevelAboveVerbose()){
			MLog.verbose(TAG, "zs -- onQueryStaggerList "+staggerdInfo+" pageNo "+pageNo);
		}
		// The spinners are stopped first, whatever the result.
		hideStatus();
		if (mListView != null) {
			mListView.onRefreshComplete();
		}
		if (mEndlessListScrollListener != null) {
			mEndlessListScrollListener.onLoadComplete();
		}

		// Adopts the page number echoed back in the event, so a lost or reordered reply still
		// leaves mPageNo matching the displayed data.
		mPageNo = pageNo;
		if(staggerdInfo != null){
			// An isEnd of 0 marks the last page and 1 clears both flags; any other value leaves
			// them as they were.
			if (staggerdInfo.isEnd == 0) {
				mIsLastPage = true;
				isEnd = true;
			} else if (staggerdInfo.isEnd == 1) {
				mIsLastPage = false;
				isEnd = false;
			}

			// A page with no photos leaves the adapter untouched.
			if(staggerdInfo.photos != null && staggerdInfo.photos.size() > 0){
				if (mPageNo == 1) {
					changeData(staggerdInfo);
				}else{
					fllushData(staggerdInfo);
				}
			}
		}else{
			// With a null result, page 1 shows reload, while later pages show a page error and a
			// network toast.
			if (mPageNo == 1) {
				showReload();
			}else {
				showPageError(0);
				checkNetToast();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private List<ButtonItem> imageDialogItems = new ArrayList<ButtonItem>();
	private ButtonItem btnItem1;

	private void initImageDialog() {
		// This local is separate from the field; the delete click later points the field at this
		// same object through imageDialogItems.get(0).
		ButtonItem btnItem1 = new ButtonItem("", new ButtonItem.OnClickListener() {

			@Override
			public void onClick() {
				// Deletion needs a non-empty selection and network. The progress dialog stays up
				// until onBatchDetelePhoto dismisses it.
				if(mDeteInfos != null && mDeteInfos.size() > 0 ){
					if(checkNetToast()){
						getDialogLinkManager().showDialog(new ProgressDialog("", true, true, 0, null));
						CoreManager.getCore(IGalleryCore.class).batchDeleteStaggerPhoto(anchorId,alumId,0,mDeteInfos);
					}
				}
			}
		});
		imageDialogItems.add(btnItem1);
	}

	private void showImageDialog() {
		// Shows the items with a cancel entry.
		ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager()
				.showCommonPopupDialog(imageDialogItems, getString(R.string.str_cancel), true, true);
	}

	@Override
	public void onEventBind() {
		super.onEventBind();
		// The binder is created once and reused, and bindEvent ignores a repeat call while already
		// bound.
		if (mEventBinder == null) {
			mEventBinder = new GalleryPickPhotoActivity$$EventBinder();
		}
		mEventBinder.bindEvent(this);
	}

	@Override
	public void onEventUnBind() {
		super.onEventUnBind();
		if (mEventBinder != null) {
			// Skipped when onEventBind never created a binder.
			mEventBinder.unBindEvent();
		}
	}


}
