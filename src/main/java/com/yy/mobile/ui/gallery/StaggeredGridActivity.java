/*
 * Shows one album's photos in a pull-to-refresh staggered grid, paging them in from the gallery
 * core and reacting to upload, rename, delete and query events on the bus. Requests go out through
 * refresh or loadMore, which set mPageNo and call queryGalleryStaggerdList. The answer arrives
 * later in onQueryStaggerList, which ends the refresh and load-more indicators, cancels the
 * 10-second timeout task and either replaces the grid (page 1) or appends to it. mPageNo,
 * mIsLastPage and isVisible are shared by these paths and by the screens this one opens. The
 * @BusEvent handlers are attached through mEventBinder in onEventBind and detached in
 * onEventUnBind.
 */
package com.yy.mobile.ui.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onModifyAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadStart_EventArgs;
import com.yy.mobile.ui.BaseDarkModeActivity;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.dialog.InputDialog;
import com.yy.mobile.ui.utils.dialog.InputDialogListener;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.IPhotoWatchCountCore;
import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.StaggeredGridInfo;
import com.yymobile.core.gallery.module.UploadStatus;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * isVisible is true from onResume to onPause. A query reply that arrives outside that window only
 * clears the indicators and is not applied to the grid.
 */
public class StaggeredGridActivity extends BaseDarkModeActivity {
    public static final String TAG = "StaggeredGridActivity";
    private PullToRefreshStaggeredGridView mGridView;
    private TextView mUploadProgress;
    private EndlessListScrollListener mEndlessListScrollListener;
    private StaggeredGridAdapter mGridAdapter;
    /**
     * The page currently requested or last applied. refresh resets it to 1, loadMore increments it
     * before requesting, and onQueryStaggerList overwrites it with the page the reply reports.
     */
    private int mPageNo = 1;
    /**
     * Sent as the page size on every query.
     */
    public static final int PAGE_SIZE = 30;
    /**
     * Set from the reply's isEnd flag: 0 marks the last page, 1 clears it, and any other value
     * leaves it as it was. shouldLoadData reads it to refuse further load-more.
     */
    private boolean mIsLastPage = false;
    private long anchorId;
    private long albumId;
    private String albumName;
    public static final String KEY_ANCHOR_ID = "key_anchor_id";
    public static final String KEY_ANCHOR_NAME = "key_anchor_name";
    public static final String KEY_ALUMBOR_ID = "key_alum_id";
    public static final String KEY_ALUMINFO = "key_alum_info";
    private Button mBtnUploadPhoto;
    /**
     * Replaced in initTitleBar with getAuth's result for the anchor. onResume iterates it to
     * choose the empty-state text.
     */
    private List<String> mlist = new ArrayList<String>();
    /**
     * Entries of the management popup, filled once in initImageDialog in the order upload, rename,
     * delete.
     */
    private List<ButtonItem> imageDialogItems = new ArrayList<ButtonItem>();
    private TextView rightView;
    private SimpleTitleBar simpleTitleBar;
    /**
     * The popup actions, the manage button and grid item clicks check this first, and drop the
     * click while isProcessing returns true.
     */
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    private boolean isVisible = true;
    private StaggeredGridView staggeredGridView;
    /**
     * Lets the last-page toast show once. initData and pull refresh set it to true, and showing
     * the toast clears it.
     */
    private boolean misPull = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_photo_staggeredgrid);
        // Missing ids default to 0.
        anchorId = getIntent().getLongExtra(KEY_ANCHOR_ID, 0);
        albumId = getIntent().getLongExtra(KEY_ALUMBOR_ID, 0);
        // The album name comes from KEY_ANCHOR_NAME. If that extra is absent, the name is null and
        // fllushData and changeData then ignore every reply.
        albumName = getIntent().getStringExtra(KEY_ANCHOR_NAME);
        // The dialog items and title bar must exist before initView and initData. initView wires
        // mBtnUploadPhoto, which initTitleBar looks up, and the first reply touches rightView and
        // simpleTitleBar.
        initImageDialog();
        initTitleBar();
        initView();
        initData();
    }

    public void initTitleBar() {
        simpleTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        simpleTitleBar.setTitlte(albumName);
        simpleTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBtnUploadPhoto = (Button) findViewById(R.id.btn_status_upload);
        // Kept for onResume, which loops over it.
        mlist = CoreManager.getCore(IGalleryCore.class).getAuth(anchorId);
        // Cached album info, which may be null before any query. It is used here only to decide
        // the initial visibility of the management button.
        AlbumInfo info = CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, albumId);
        rightView = (TextView) getLayoutInflater().inflate(R.layout.layout_titlebar_right_text_extra, null);
        simpleTitleBar.setRightView(rightView);
        rightView.setText(getString(R.string.str_maneger_stagger));
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                showImageDialog();
            }
        });
        // Hidden by default. onQueryStaggerList later shows or hides it by hasCreateRule whenever
        // a reply carries a photo list.
        rightView.setVisibility(View.GONE);
        // The button is shown here only when the cached info already has photos, checkNetToast
        // returns false and the anchor has the create rule.
        if (info != null) {
            if (info.photos != null && info.photos.size() > 0) {
                if (!(checkNetToast())) {
                    if (CoreManager.getCore(IGalleryCore.class).hasCreateRule(anchorId)) {
                        rightView.setVisibility(View.VISIBLE);
                        if (info.photos == null || info.photos.size() == 0) {
                            showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule2);
                            mBtnUploadPhoto.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (info.photos == null || info.photos.size() == 0) {
                            showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule2);
                            mBtnUploadPhoto.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 2010 and 2011 are handled, and only with RESULT_OK and non-null data.
        // Other results are ignored.
        if (requestCode == 2010 || requestCode == 2011) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    ArrayList<String> selected = null;

                    // If the extra is missing, selected stays null and the upload screen is still
                    // opened with a null list.
                    String[] selectedPaths = data.getStringArrayExtra("portrait_clip_key");
                    if (selectedPaths != null) {
                        selected = new ArrayList<String>();
                        selected.addAll(Arrays.asList(selectedPaths));
                    }
                    PhotoUploadActivity.launchPhotoUpload(getContext(), anchorId, albumId, selected);
                }
            }
        }
    }

    /**
     * Builds the three popup actions once. showImageDialog shows the same list each time.
     */
    private void initImageDialog() {
        ButtonItem btnItem = new ButtonItem(getString(R.string.str_upload_gallery_photo), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                // The chosen photos come back through onActivityResult.
                PhotoUtils.choosePhoto(StaggeredGridActivity.this, null, null, true);
            }
        });
        imageDialogItems.add(btnItem);
        btnItem = new ButtonItem(getString(R.string.str_update_gallery_name), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                getDialogLinkManager().showDialog(new InputDialog(getContext(),
                        getString(R.string.str_update_gallery_name),
                        "为相册输入名字",
                        albumName,
                        "10个字以内",
                        null,
                        true,
                        true,
                        true, new InputDialogListener() {
                    @Override
                    public boolean confirm(String text) {
                        // The text is trimmed before checking, so "  ab " is saved as "ab". Blank
                        // input is rejected with a toast and a false return. So is any name longer
                        // than 10 chars as counted by String.length, so an 11-character name
                        // fails.
                        text = text.trim();
                        if (TextUtils.isEmpty(text)) {
                            Toast.makeText(getContext(), R.string.str_create_gallery_null, 0).show();
                            return false;
                        } else if (text.length() > 10) {
                            Toast.makeText(getContext(), R.string.str_create_gallery_over_limit, 0).show();
                            return false;
                        }
                        // The outcome arrives later in onModifyAlbum, which updates the title.
                        // Nothing on screen changes here.
                        CoreManager.getCore(IGalleryCore.class).modifyAlbum(albumId, anchorId, text, "");
                        return true;
                    }

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void onExit() {
                    }
                }, false));
            }
        });
        imageDialogItems.add(btnItem);
        btnItem = new ButtonItem(getString(R.string.str_delete_gallery_photo), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                // Passes the current paging state, so the picker gets the loaded page count and
                // whether the end was reached.
                NavigationUtils.toGalleryPickPhotoActivity(StaggeredGridActivity.this, anchorId, albumId, mIsLastPage, mPageNo);
            }
        });
        imageDialogItems.add(btnItem);
    }

    private void showImageDialog() {
        // Sends a statistics event with fixed codes before showing the popup with a cancel entry.
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic
                (LoginUtil.getUid(), "1001", "0008");

        ICoreManagerBase.getCore(IDialogLinkManagerCore.class).getDialogLinkManager()
                .showCommonPopupDialog(imageDialogItems, getString(R.string.str_cancel), true, true);
    }

    public void initView() {
        mUploadProgress = (TextView) findViewById(R.id.staggered_upload_progress);
        mGridView = (PullToRefreshStaggeredGridView) findViewById(R.id.lv_amount_stagger);
        mGridView.setOnScrollListener(new PauseOnScrollListener(true, true));
        mGridView.setHeaderBackgroundColor(getResources().getColor(R.color.common_f1_color));
        // The adapter is bound to the grid inside the pull-to-refresh wrapper and serves item
        // lookups on click.
        mGridAdapter = new StaggeredGridAdapter(this, mGridView.getRefreshableView(), false);
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StaggeredGridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
                // When checkNetToast returns false, no request is made and no reply will end the
                // pull indicator. The fixCompleteRefreshMsg task ends it 300 ms later, and any
                // earlier pending copy is removed first.
                if (!checkNetToast()) {
                    getHandler().removeCallbacks(fixCompleteRefreshMsg);
                    getHandler().postDelayed(fixCompleteRefreshMsg, 300);
                } else {
                    // Re-arms the last-page toast and restarts the 10-second timeout. Removing
                    // before posting keeps only one pending timeout.
                    misPull = true;
                    refresh();
                    getHandler().removeCallbacks(checkRequestTimeoutTask);
                    getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
                }
            }
        });
        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.status_container_stagger));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {

            @Override
            public void onLoadData() {
                if (!checkNetToast()) {
                    getHandler().removeCallbacks(fixCompleteRefreshMsg);
                    getHandler().postDelayed(fixCompleteRefreshMsg, 300);
                } else {
                    loadMore();
                }
            }

            @Override
            public boolean shouldLoadData() {
                // On the last page load-more is refused. The loading footer is still closed one
                // second later through onLoadComplete, so it does not stay shown.
                if (mIsLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEndlessListScrollListener.onLoadComplete();
                        }
                    }, 1000);

                    return false;
                }
                return true;
            }
        });
        mEndlessListScrollListener.setParentOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fires when scrolling stops with the final item visible. getCount() - 1 is the
                // last index, so with 30 items the check is against position 29.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        && absListView != null
                        && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    // Shows the toast only on the last page and at most once per refresh, because
                    // misPull is cleared here.
                    if (mIsLastPage && misPull) {
                        misPull = false;
                        Toast.makeText(StaggeredGridActivity.this, "已是最后一页", 0).show();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mGridView.setOnScrollListener(mEndlessListScrollListener);

        staggeredGridView = mGridView.getRefreshableView();
        staggeredGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic
                        (LoginUtil.getUid(), "1001", "0005");
                // Opens the detail screen with the tapped item and the next page number, so it can
                // keep paging. For example, after the first page it passes 2. The trailing 0 and
                // 100 are passed as they stand.
                NavigationUtils.toGalleryNewDetailActivity(StaggeredGridActivity.this, anchorId, albumId, mGridAdapter.getItem(position), mPageNo + 1, mIsLastPage, 0, 100);

                // Records one view for the tapped photo. onDestroy sends the collected counts.
                CoreManager.getCore(IPhotoWatchCountCore.class).addGalleryStatics(anchorId, mGridAdapter.getItem(position).photoId, 1);

            }
        });
        staggeredGridView.setAdapter(mGridAdapter);
        // The upload button skips the mTimeSlotTool check and goes straight to the photo chooser.
        RxViewExt.safelyClicks(mBtnUploadPhoto, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                PhotoUtils.choosePhoto(StaggeredGridActivity.this, null, null, true);
            }
        });

        // If an upload is already running when the screen opens, the progress line is restored
        // from the core's status. The index is zero-based, so index 0 of 3 reads 1/3.
        if (CoreManager.getCore(IGalleryCore.class).isUploading()) {
            UploadStatus us = CoreManager.getCore(IGalleryCore.class).getUploadStatus();
            mUploadProgress.setText(String.format("正在上传 %d/%d", us.currentUploadingIndex + 1, us.uploadingCount));
            mUploadProgress.setVisibility(View.VISIBLE);
        }
    }

    public void initData() {
        // Shows the loading state and requests page 1, arming the same 10-second timeout as pull
        // refresh.
        showLoading();
        misPull = true;
        refresh();
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVisible = true;
        // Re-evaluates the empty state from cached album info, but only when that info exists and
        // has a non-null, empty photo list.
        AlbumInfo albumInfo = CoreManager.getCore(IGalleryCore.class).getAlbumInfo(anchorId, albumId);
        if (albumInfo != null) {
            if (albumInfo.photos != null && albumInfo.photos.size() == 0) {
                // Each entry overwrites the same no-data view and button, so the last entry
                // decides. An empty mlist leaves the screen unchanged. hasCreateRule takes only
                // anchorId, so every non-null entry gives the same result.
                for (String auth : mlist) {
                    if (auth != null && CoreManager.getCore(IGalleryCore.class).hasCreateRule(anchorId)) {
                        showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule2);
                        mBtnUploadPhoto.setVisibility(View.VISIBLE);
                    } else {
                        showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule1);
                        mBtnUploadPhoto.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    public void initRequestData(final int pageNo) {
        // Fires the query. The result is not returned here; it is delivered later to
        // onQueryStaggerList. The trailing 0 is passed as it stands.
        CoreManager.getCore(IGalleryCore.class).queryGalleryStaggerdList(anchorId, albumId, pageNo, PAGE_SIZE, 0);
    }

    public void fllushData(StaggeredGridInfo staggeredInfo) {
        // Appends a later page to the grid. It is skipped when the reply is null or albumName is
        // null. The title is taken from the reply's album name.
        if (staggeredInfo == null) {
            return;
        }
        if(albumName == null) {
            return;
        }
        mGridAdapter.addDataItem(staggeredInfo.photos);
        simpleTitleBar.setTitlte(staggeredInfo.albumName);
    }

    public void changeData(AlbumInfo staggeredInfo) {
        // Replaces the grid contents with the given photos. It is used for page 1 replies and
        // after batch deletes, with the same null guards as fllushData.
        if (staggeredInfo == null) {
            return;
        }
        if(albumName == null) {
            return;
        }
        mGridAdapter.changeDataItem(staggeredInfo.photos);
        simpleTitleBar.setTitlte(staggeredInfo.albumName);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUploadStart(IGalleryClient_onUploadStart_EventArgs event) {
        MLog.info(TAG, "onUploadStart");
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUploadProgress(IGalleryClient_onUploadProgress_EventArgs event) {
        // The index is zero-based, so adding 1 gives the count shown. For example, index 2 of 5
        // shows 3/5.
        int currentUploadingIndex = event.getCurrentUploadingIndex();
        int totalUploadCount = event.getTotalUploadCount();
        MLog.info(TAG, "onUploadProgress: %d/%d", currentUploadingIndex + 1, totalUploadCount);
        mUploadProgress.setText(String.format("正在上传 %d/%d", currentUploadingIndex + 1, totalUploadCount));
        mUploadProgress.setVisibility(View.VISIBLE);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUploadFinish(IGalleryClient_onUploadFinish_EventArgs event) {
        int failCount = event.getFailCount();
        String errMsg = event.getErrMsg();
        event.getData();
        MLog.info(TAG, "onUploadFinish");
        // An error toast appears only when failCount equals 10000 and a message is present. In
        // every case the progress line is hidden and page 1 is requested again, so new photos
        // appear.
        if (failCount == 10000 && !StringUtils.isEmpty(errMsg)) {
            Toast.makeText(getContext(), errMsg, 0).show();
        }
        mUploadProgress.setVisibility(View.GONE);
        refresh();
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onModifyAlbum(IGalleryClient_onModifyAlbum_EventArgs event) {
        boolean result = event.getResult();
        String msg = event.getMsg();
        long aid = event.getAlbumId();
        long anchor = event.getAnchorId();
        String name = event.getNewName();
        // Events for other albums are ignored; both the anchor id and the album id must match.
        if (anchor != anchorId || aid != albumId) {
            return;
        }
        if (result) {
            simpleTitleBar.setTitlte(name);
            // Storing the new name makes it the default text of the next rename dialog, which
            // reads albumName each time it is opened.
            albumName = name;
            Toast.makeText(this, R.string.str_modify_gallery_success_tips, 0).show();
        } else {
            String tip = getString(R.string.str_modify_gallery_fail_tips);
            if (!TextUtils.isEmpty(msg)) {
                // The server message, if any, is appended after a full-width comma.
                tip = tip + "，" + msg;
            }
            Toast.makeText(this, tip, 0).show();
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchDetelePhoto(IGalleryClient_onBatchDetelePhoto_EventArgs event) {
        // This local anchorId hides the field, so the album lookup below uses the event's anchor
        // id together with this screen's albumId.
        long anchorId = event.getAnchorId();
        int succCount = event.getSuccCount();
        int[] succPhotoIds = event.getSuccPhotoIds();
        int resultCode = event.getResultCode();
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "zs -- onBatchDetelePhoto " + succPhotoIds + " succCount " + succCount);
        }
        // Acts only when the delete returned result code 0 and reported at least one id. The grid
        // is then replaced from the core's cached album info.
        if (resultCode == 0 && succPhotoIds != null && succPhotoIds.length > 0) {
            changeData(((IGalleryCore) CoreManager.getCore(IGalleryCore.class)).getAlbumInfo(anchorId, albumId));
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryStaggerList(IGalleryClient_onQueryStaggerList_EventArgs event) {
        StaggeredGridInfo staggeredInfo = event.getStaggeredInfo();
        int pageNo = event.getPage();
        // Cancels the pending timeout and closes every loading indicator first, whether or not the
        // reply is applied.
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        hideStatus();
        if (mGridView != null) {
            mGridView.onRefreshComplete();
        }
        if (mEndlessListScrollListener != null) {
            mEndlessListScrollListener.onLoadComplete();
        }
        mBtnUploadPhoto.setVisibility(View.GONE);
        // Replies that arrive while paused stop here, and mPageNo keeps whatever refresh or
        // loadMore set.
        if (isVisible) {
            mPageNo = pageNo;
            if (staggeredInfo != null && !MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "zs -- onQueryStaggerList  staggeredInfo.isEnd " + staggeredInfo.isEnd +
                        " staggeredInfo.photos " + staggeredInfo.photos + " pageNo " + pageNo);
            }
            if (staggeredInfo != null) {
                if (staggeredInfo.isEnd == 0) {
                    mIsLastPage = true;
                } else if (staggeredInfo.isEnd == 1) {
                    mIsLastPage = false;
                }
                if (staggeredInfo.photos != null) {
                    // The manage button follows the anchor's create rule on every reply that
                    // carries a photo list.
                    if (CoreManager.getCore(IGalleryCore.class).hasCreateRule(anchorId)) {
                        rightView.setVisibility(View.VISIBLE);
                    } else {
                        rightView.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the grid. An empty list shows the no-data view, with the
                    // upload button only for anchors with the create rule. Later pages are
                    // appended.
                    if (mPageNo == 1) {
                        if (staggeredInfo.photos.size() == 0) {
                            if (CoreManager.getCore(IGalleryCore.class).hasCreateRule(anchorId)) {
                                showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule2);
                                mBtnUploadPhoto.setVisibility(View.VISIBLE);
                            } else {
                                showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule1);
                            }
                        }
                        changeData(staggeredInfo);
                    } else {
                        fllushData(staggeredInfo);
                    }
                } else {
                    // A reply without a photo list is treated like an empty album.
                    if (CoreManager.getCore(IGalleryCore.class).hasCreateRule(anchorId)) {
                        showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule2);
                        mBtnUploadPhoto.setVisibility(View.VISIBLE);
                    } else {
                        showNoData(R.drawable.icon_neirongkong, R.string.str_nodata_gallery_rule1);
                    }
                }
            } else {
                // A null reply hides both actions. On page 1 the reload view is shown; a failed
                // later page shows a page error and calls checkNetToast.
                mBtnUploadPhoto.setVisibility(View.GONE);
                rightView.setVisibility(View.GONE);
                if (mPageNo == 1) {
                    showReload();
                } else {
                    showPageError(0);
                    checkNetToast();
                }
            }
        }
    }


    @Override
    public View.OnClickListener getLoadListener() {
        // Serves the reload view. It shows loading and requests page 1, but does not arm the
        // timeout or reset misPull.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                refresh();
            }
        };
    }

    private void refresh() {
        mPageNo = 1;
        initRequestData(mPageNo);
    }

    private void loadMore() {
        // Increments before the request, so after page 1 the next call asks for page 2. The
        // reply's page then overwrites mPageNo again.
        mPageNo++;
        initRequestData(mPageNo);
    }

    /**
     * Runs 10 seconds after a request unless onQueryStaggerList removes it first. It stops the
     * spinner and shows reload only if the grid is still empty, so photos already loaded stay
     * visible.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            hideStatus();
            mGridView.onRefreshComplete();
            if (mGridAdapter.getCount() == 0) {
                showReload();
            }
        }
    };

    /**
     * Ends the pull and load-more indicators when a gesture started them but no request was sent.
     */
    private Runnable fixCompleteRefreshMsg = new Runnable() {
        @Override
        public void run() {
            if (mGridView != null) {
                mGridView.onRefreshComplete();
            }

            if (mEndlessListScrollListener != null) {
                mEndlessListScrollListener.onLoadComplete();
            }
        }
    };

    private EventBinder mEventBinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the view counts that item clicks collected through addGalleryStatics.
        CoreManager.getCore(IPhotoWatchCountCore.class).sendGalleryStatics();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused on later bind calls.
        if (mEventBinder == null) {
            mEventBinder = new StaggeredGridActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // The null check covers unbinding before any bind has happened.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}
