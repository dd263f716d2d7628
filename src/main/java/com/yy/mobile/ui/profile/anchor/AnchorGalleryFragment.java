/*
 * Shows one anchor's albums in a pull-to-refresh list, ten per page, and lets the user create,
 * delete, rename-track and upload into albums through IGalleryCore, with every result arriving as
 * a bus event. onCreateView builds the views, restores any running upload's progress and asks for
 * the gallery rule. The rule reply in onGetAuthFinish issues the first page query, or defers it to
 * onResume when the page is hidden. onQueryGalleryMainList fills the adapter. Pull-down, reload
 * and upload completion reset to page 1, and endless scrolling requests further pages until the
 * last one. mPageNo, mIsLastPage, the visibility flag and the pending upload album are the state
 * these handlers share.
 */
package com.yy.mobile.ui.profile.anchor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.event.exp.LoginApi;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCreateAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onDeleteAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onGetAuthFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onModifyAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryGalleryMainList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadStart_EventArgs;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.gallery.PhotoUploadActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.dialog.InputDialog;
import com.yy.mobile.ui.utils.dialog.InputDialogListener;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.headerviewpager.AbsListViewDelegate;
import com.yy.mobile.ui.widget.headerviewpager.ScrollableListener;
import com.yy.mobile.ui.widget.headerviewpager.StickyViewListener;
import com.yy.mobile.ui.widget.headerviewpager.ViewDelegate;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.PhotoUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.IPhotoWatchCountCore;
import com.yymobile.core.gallery.module.AlbumInfo;
import com.yymobile.core.gallery.module.UploadStatus;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 主播相册列表
 */
public class AnchorGalleryFragment extends BaseLinkFragment implements ScrollableListener<AbsListView>, View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2, EndlessListScrollListener.EndlessListener, StickyViewListener,
        AdapterView.OnItemClickListener {

    private static final String TAG = "AnchorGalleryFragment";
    public static final String MOMENT_GALLERY_TYPE = "dynamic";
    private long mAnchorId; // 主播的uid
    private PullToRefreshListView mMainGalleryList;
    private StatusLayout mLayout;
    private Button mCreateGalleryBtn;
    private Button mUploadBtn;
    private TextView mUploadProgress;
    private TextView mEmptyViewTips;
    private AnchorGalleryListAdapter mGalleryAdapter;
    private View mOperatorView; // 底部操作条
    private FrameLayout noDataLayout;//无相册布局

    /**
     * Page most recently requested, 1-based. refresh sets it back to 1 and loadMore increments it.
     * onQueryGalleryMainList steps it back when that page fails.
     */
    private int mPageNo = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Copied from isEnd on every reply for this anchor, including failed ones. shouldLoadData
     * returns its negation, so the endless scroll listener stops asking for pages once it is true.
     */
    private boolean mIsLastPage;

    /**
     * Captured once in onCreate and used only to look up the logged-in user's profile, which
     * decides isAnchor.
     */
    private long loginUserId;

    /**
     * Becomes true only when the cached or requested profile has userType 1. Until the profile
     * reply arrives it stays false, so clicks are counted with the non-anchor statistics.
     */
    private boolean isAnchor = false;

    /**
     * Set by toUpload and read in onActivityResult, which clears it after either of its two
     * request codes, whether or not a photo was picked.
     */
    private AlbumInfo mPendingUploadAlbum;//准备上传的相册

    /**
     * Created in onCreateView around the status layout. Its onLoadComplete is called for every
     * reply beyond page 1.
     */
    private EndlessListScrollListener mEndlessListScrollListener;
    //主播相册所在页面是否可见
    public boolean isVisibleHiddle = false;
    //权限回调时页面不可见，恢复时需要加载列表
    private boolean mPendingMainListQuery = false;

    /**
     * The anchor id is stored under "extra_anchor_uid" and read back in onCreate. A fragment
     * created without arguments keeps mAnchorId at 0.
     */
    public static AnchorGalleryFragment newInstance(long anchorId) {
        AnchorGalleryFragment fragment = new AnchorGalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("extra_anchor_uid", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Marks the page visible before deciding whether to reload. It reloads from page 1 when the
     * gallery core reports its delete-refresh flag, or when onGetAuthFinish deferred the first
     * query. The deferred flag is cleared first so the query runs once.
     */
    @Override
    public void onResume() {
        super.onResume();
        isVisibleHiddle = true;
        if (CoreManager.getCore(IGalleryCore.class).getIsDeleteRefresh() || mPendingMainListQuery) {
            mPendingMainListQuery = false;
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleHiddle = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mAnchorId = getArguments().getLong("extra_anchor_uid");
        }
        loginUserId = LoginUtil.getUid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_gallery, container, false);
        mMainGalleryList = (PullToRefreshListView) view.findViewById(R.id.anchor_gallery_main_list);
        // 设置主播相册背景颜色
        mMainGalleryList.setHeaderBackgroundColor(getResources().getColor(R.color.common_f1_color));
        mCreateGalleryBtn = (Button) view.findViewById(R.id.anchor_gallery_main_create_gallery);//底部新建相册按钮
        mUploadBtn = (Button) view.findViewById(R.id.anchor_gallery_main_upload_picture);//底部上传按钮
        noDataLayout = (FrameLayout) view.findViewById(R.id.anchor_gallery_main_layout);//没content的时候用到的顶部布局
        mMainGalleryList.setOnRefreshListener(this);

        StatusLayout layout = (StatusLayout) view.findViewById(R.id.anchor_gallery_main_status_container);
        mLayout = layout;

        // Set as the list's scroll listener with this fragment as its EndlessListener, so
        // shouldLoadData and onLoadData below decide and perform paging.
        mEndlessListScrollListener = new EndlessListScrollListener(layout);//上拉加载更多
        mEndlessListScrollListener.setListener(this);
        mMainGalleryList.setOnScrollListener(mEndlessListScrollListener);

        mCreateGalleryBtn.setOnClickListener(this);
        mUploadBtn.setOnClickListener(this);
        mMainGalleryList.setOnItemClickListener(this);

        mUploadProgress = (TextView) view.findViewById(R.id.anchor_gallery_main_progress);//头部上传进度

        mGalleryAdapter = new AnchorGalleryListAdapter(mAnchorId, this, inflater);//相册事件adapter

        //没有数据的提示，主播有主播的提示，用户有用户的提示,没提示的时候隐藏
        mEmptyViewTips = (TextView) view.findViewById(R.id.empty_view_anchor_gallery_tips);
        mMainGalleryList.setAdapter(mGalleryAdapter);
        mOperatorView = view.findViewById(R.id.ll_anchor_gallery_main_operator);

        // set upload progress
        if (CoreManager.getCore(IGalleryCore.class).isUploading()) {
            UploadStatus status = CoreManager.getCore(IGalleryCore.class).getUploadStatus();
            mUploadProgress.setText(String.format("正在上传 %d/%d", status.currentUploadingIndex + 1, status.uploadingCount));
            mUploadProgress.setVisibility(View.VISIBLE);
        }
        // No list query is made here. The rule reply handled in onGetAuthFinish issues the first
        // page request.
        CoreManager.getCore(IGalleryCore.class).queryGalleryRule(mAnchorId);
        // With a cached profile the role is known at once. Otherwise it is requested, and
        // onRequestProfile sets isAnchor when the reply arrives.
        EntUserInfo userInfo = CoreManager.getCore(IProfileCore.class).getCachedProfileInfo(loginUserId);
        if (userInfo == null) {
            CoreManager.getCore(IProfileCore.class).requestProfile(loginUserId);
        } else {
            isAnchor = userInfo.userType == 1;
        }


        // The loading state stays until onQueryGalleryMainList calls hideStatus on the first
        // reply.
        showLoading(layout, 0, 0);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes are handled alike. The picked paths come as a string array under
        // "portrait_clip_key"; when it is absent, null paths are passed on. The album id falls
        // back to 0 when no album was chosen through toUpload.
        if(requestCode == 2010 ||requestCode == 2011) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String[] items = data.getStringArrayExtra("portrait_clip_key");
                ArrayList<String> filePaths = null;
                if (items != null)
                    filePaths = new ArrayList<>(Arrays.asList(items));
                long albumId = 0;
                if (mPendingUploadAlbum != null) {
                    albumId = mPendingUploadAlbum.albumId;
                }
                PhotoUploadActivity.launchPhotoUpload(getContext(), mAnchorId, albumId, filePaths);
            }
            // Cleared even on cancel or empty data, so a later upload from the bottom button
            // cannot reuse an album chosen earlier.
            mPendingUploadAlbum = null;

        }
    }


    /**
     * The reply's result is only logged. What the page shows depends on hasCreateRule for this
     * anchor: without the rule the operator bar is left as it is and the first tip text is shown;
     * with it the bar is made visible and the second tip text is used.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onGetAuthFinish(IGalleryClient_onGetAuthFinish_EventArgs busEventArgs) {
        boolean result = busEventArgs.getResult();
        MLog.info(TAG, "onGetAuthFinish: %b", result);
        boolean rule = CoreManager.getCore(IGalleryCore.class).hasCreateRule(mAnchorId);

        if (!rule) {
            mEmptyViewTips.setText(R.string.str_nodata_gallery_rule1);
        } else {
            // 当没有权限时,没数据提示语下面这句话不显示,有权限时显示
            mOperatorView.setVisibility(View.VISIBLE);
            mEmptyViewTips.setText(R.string.str_nodata_gallery_rule2);
        }

        // The first list query is only issued after the permission reply, and only while the page
        // is shown; a hidden fragment remembers it and loads on resume.
        if(isVisibleHiddle) {
            CoreManager.getCore(IGalleryCore.class).queryGalleryMainList(mAnchorId, mPageNo, PAGE_SIZE);
        } else {
            mPendingMainListQuery = true;
        }
    }

    /**
     * The reply's page number, not mPageNo, selects the branch. Page 1 ends the pull-down refresh
     * and replaces the adapter data, or shows the reload view when the list is null. Later pages
     * end the load-more state and append, or report an error when the list is null.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryGalleryMainList(IGalleryClient_onQueryGalleryMainList_EventArgs busEventArgs) {
        List<AlbumInfo> galleryList = busEventArgs.getGalleryList();
        int pageNo = busEventArgs.getPageNo();
        boolean isEnd = busEventArgs.getIsEnd();
        long anchorId = busEventArgs.getAnchorId();
        // Runs before the anchor check, so a reply for another anchor still clears the loading or
        // error state.
        hideStatus();
        if (mAnchorId == anchorId) {
            noDataLayout.setVisibility(View.GONE);
            if (pageNo == 1) {
                mMainGalleryList.onRefreshComplete();
                if (galleryList == null) {
                    showReload();
                } else {
                    mGalleryAdapter.setData(galleryList);
                }
            } else {
                mEndlessListScrollListener.onLoadComplete();
                if (galleryList == null) {
                    // The page number is rolled back only when the failed reply is for the page
                    // still current. For example, if refresh has reset mPageNo to 1 and a late
                    // failure for page 3 arrives, 3 != 1 and the counter is left alone.
                    if (pageNo == mPageNo) {
                        mPageNo--;
                    }
                    showPageError(0);
                    checkNetToast();
                } else {
                    mGalleryAdapter.addData(galleryList);
                }
            }
            // Set even when the page failed, so a failed reply whose end flag is set stops further
            // load-more requests.
            mIsLastPage = isEnd;
        }
    }

    /**
     * Reloads only while the page is visible. When hidden, nothing here schedules a reload;
     * onResume reloads only if the core's delete-refresh flag or the deferred query is set.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchDetelePhoto(IGalleryClient_onBatchDetelePhoto_EventArgs busEventArgs) {
        if (isVisibleHiddle) {
            refresh();
        }
    }

    /**
     * A successful album is inserted into the adapter whatever the identify value. Toasts appear
     * only for identify 1, which is the value this fragment passes to createAlbum. On failure, a
     * non-empty server message is appended after a full-width comma.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onCreateAlbum(IGalleryClient_onCreateAlbum_EventArgs busEventArgs) {
        boolean result = busEventArgs.getResult();
        String msg = busEventArgs.getMsg();
        AlbumInfo albumInfo = busEventArgs.getAlbumInfo();
        int identify = busEventArgs.getIdentify();

        if (result) {
            mGalleryAdapter.insertData(albumInfo);
            if (identify == 1) {
                Toast.makeText(BasicConfig.getInstance().getAppContext(), R.string.str_create_gallery_success_tips, 0).show();
            }
        } else {
            if (identify == 1) {
                String tips = getString(R.string.str_create_gallery_fail_tips);
                if (!TextUtils.isEmpty(msg)) {
                    tips = tips + "，" + msg;
                }
                Toast.makeText(BasicConfig.getInstance().getAppContext(), tips, 0).show();
            }
        }

    }

    /**
     * Renames the adapter entry by album id on success only; a failed rename changes nothing and
     * shows no message.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onModifyAlbum(IGalleryClient_onModifyAlbum_EventArgs busEventArgs) {
        boolean result = busEventArgs.getResult();
        String newName = busEventArgs.getNewName();
        long albumId = busEventArgs.getAlbumId();

        if (result) {
            mGalleryAdapter.changeName(albumId, newName);
        }
    }

    /**
     * Replies for other anchors are dropped. On success the album is removed from the adapter by
     * id; on failure the toast includes the server message when there is one.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onDeleteAlbum(IGalleryClient_onDeleteAlbum_EventArgs busEventArgs) {
        boolean result = busEventArgs.getResult();
        String msg = busEventArgs.getMsg();
        long anchorId = busEventArgs.getAnchorId();
        long albumId = busEventArgs.getAlbumId();
        if (mAnchorId != anchorId) {
            return;
        }

        if (result) {
            mGalleryAdapter.removeData(albumId);
            Toast.makeText(getActivity(), R.string.str_delete_gallery_success_tips, 0).show();
        } else {
            String tips = getString(R.string.str_delete_gallery_fail_tips);
            if (!TextUtils.isEmpty(msg)) {
                tips = tips + "，" + msg;
            }
            Toast.makeText(BasicConfig.getInstance().getAppContext(), tips, 0).show();
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUploadStart(IGalleryClient_onUploadStart_EventArgs busEventArgs) {
        MLog.info(TAG, "onUploadStart");
    }

    /**
     * 上传进度
     *
     * @param busEventArgs
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUploadProgress(IGalleryClient_onUploadProgress_EventArgs busEventArgs) {
        int currentUploadingIndex = busEventArgs.getCurrentUploadingIndex();
        int totalUploadCount = busEventArgs.getTotalUploadCount();

        MLog.info(TAG, "onUploadProgress: %d/%d", currentUploadingIndex + 1, totalUploadCount);
        mUploadProgress.setText(String.format("正在上传 %d/%d", currentUploadingIndex + 1, totalUploadCount));
        mUploadProgress.setVisibility(View.VISIBLE);
    }



    /**
     * 上传照片结束
     *
     * @param busEventArgs {@link IGalleryClient_onUploadFinish_EventArgs}
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUploadFinish(IGalleryClient_onUploadFinish_EventArgs busEventArgs) {
        // Three outcomes follow. No failures gives the success toast. A fail count of exactly
        // 10000 shows only errMsg, and nothing when errMsg is empty. Any other positive count is
        // formatted into the failure string. The list then reloads from page 1 whatever the
        // visibility.
        int successCount = busEventArgs.getSuccessCount();
        int failCount = busEventArgs.getFailCount();
        String errMsg = busEventArgs.getErrMsg();
        MLog.info(TAG, "onUploadFinish. %d,%d", successCount, failCount);
        mUploadProgress.setVisibility(View.GONE);
        if (failCount <= 0) {
            Toast.makeText(getContext(), R.string.str_upload_success, 0).show();
        } else if(failCount == 10000) {
            if (!StringUtils.isEmpty(errMsg)) Toast.makeText(getContext(), errMsg, 0).show();
            mUploadProgress.setVisibility(View.GONE);
        } else {
            String tips = getResources().getString(R.string.str_upload_fail, failCount);
            Toast.makeText(getContext(), tips, 0).show();
        }
        refresh(); //直接刷新
    }

    /**
     * 选择照片上传
     *
     * @param albumInfo {@link AlbumInfo}
     */
    public void toUpload(AlbumInfo albumInfo) {
        mPendingUploadAlbum = albumInfo;
        PhotoUtils.choosePhoto(null,this, null, true);
    }

    /**
     * 刷新照片列表
     */
    private void refresh() {
        // Because the reply is for page 1, onQueryGalleryMainList replaces the adapter data
        // instead of appending to it.
        mPageNo = 1;
        CoreManager.getCore(IGalleryCore.class).queryGalleryMainList(mAnchorId, mPageNo, PAGE_SIZE);
    }

    private void loadMore() {
        // Incremented before the request and rolled back on failure, so the next load-more asks
        // for the failed page again.
        mPageNo++;
        CoreManager.getCore(IGalleryCore.class).queryGalleryMainList(mAnchorId, mPageNo, PAGE_SIZE);
    }

    /**
     * @param albumId 相册id
     */
    public void deleteAlbum(long albumId) {
        // The anchor id is sent with the album id so that onDeleteAlbum can ignore replies meant
        // for other anchors.
        CoreManager.getCore(IGalleryCore.class).deleteAlbum(albumId, mAnchorId);
    }

    // viewpager section
    private AbsListViewDelegate mViewDelegate = new AbsListViewDelegate();

    @Override
    public ViewDelegate<AbsListView> getViewDelegate() {
        return mViewDelegate;
    }

    /**
     * Returns the inner list view held by the pull-to-refresh wrapper, not the wrapper itself.
     */
    @Override
    public AbsListView getDelegateView() {
        return mMainGalleryList.getRefreshableView();
    }

    /**
     * The operator bar, which onGetAuthFinish makes visible only when the anchor has the create
     * rule.
     */
    @Override
    public View getStickyBottomView() {
        return mOperatorView;
    }



    /**
     * 新建相册 和 上传照片 的点击事件
     * @param v
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.anchor_gallery_main_create_gallery) {
            // create new gallery.
            if(!LoginApi.INSTANCE.getILoginApi().hasSpeakOrModifyInfoAuth(true)) {
                MLog.info(TAG, "create gallery user not has auth");
                return;
            }
            if (!isAnchor) {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1005",
                        "0001");
            }

            DialogLinkManager manager = new DialogLinkManager(getContext());
            InputDialog dialog = new InputDialog(getContext(), "新建相册", "为新相册输入名字", "10个字以内",
                    null, null, true, true, true, new InputDialogListener() {
                @Override
                public boolean confirm(String content) {
                    // The name is trimmed before the checks, so "  abc  " becomes "abc" (3
                    // characters) and is accepted. A name of only spaces is rejected as empty.
                    content = content.trim();
                    if (TextUtils.isEmpty(content)) {
                        Toast.makeText(getContext(), R.string.str_create_gallery_null, 0).show();
                        return false;
                    }
                    // length counts UTF-16 units, so ten Chinese characters pass and an eleventh
                    // is rejected with the over-limit toast. Returning false rejects the input.
                    if (content.length() > 10) {
                        Toast.makeText(getContext(), R.string.str_create_gallery_over_limit, 0).show();
                        return false;
                    }
                    // Identify 1 is what makes onCreateAlbum show its success and failure toasts
                    // for this request.
                    CoreManager.getCore(IGalleryCore.class).createAlbum(mAnchorId, content, "", 1);
                    return true;
                }

                @Override
                public void cancel() {

                }

                @Override
                public void onExit() {

                }
            }, false);
            manager.showDialog(dialog);

            //  recorder the click number
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001",
                    "0007");

        } else if (id == R.id.anchor_gallery_main_upload_picture) {
            // upload.
            if (!isAnchor) {
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1005",
                        "0002");
            }

            // mPendingUploadAlbum is not set on this path, so onActivityResult resolves the album
            // id to 0 unless toUpload set one.
            PhotoUtils.choosePhoto(null,this, null, true);

            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001",
                    "0006");
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Same as the reload path: page 1 is requested and its reply ends the refresh through
        // onRefreshComplete.
        refresh();
    }

    /**
     * Left empty; further pages are loaded by the endless scroll listener instead of a pull-up
     * gesture.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadData() {
        // Called by the endless scroll listener only while shouldLoadData returns true.
        loadMore();
    }

    /**
     * 是否可以加载下一页
     *
     * @return true : 可以 false : 不可以
     */
    @Override
    public boolean shouldLoadData() {
        return !mIsLastPage;
    }

    /**
     * 网络异常，重新加载
     *
     * @return 监听
     */
    @Override
    public View.OnClickListener getLoadListener() {
        // A reload restarts from page 1 and shows the loading state again until the reply arrives.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
                showLoading(mLayout, 0, 0);
            }
        };
    }

    /**
     * 点击某个相册
     *
     * @param adapterView
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Clicks are ignored while the timeslot tool reports that it is processing.
        if (mTimeSlotTool.isProcessing())
            return;
        // The item is read from the adapter view's own adapter, so the position is resolved
        // against what the list actually holds. A null item opens nothing and sends no statistic.
        AlbumInfo info = (AlbumInfo) adapterView.getAdapter().getItem(position);
        if (info != null) {
            NavigationUtils.toStaggeredGridAcitivity(getActivity(), mAnchorId, info.albumName, info.albumId);

            //  recorder the click number
            CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1001",
                    "0003");

        }
    }

    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        // A null profile leaves isAnchor unchanged.
        EntUserInfo info = busEventArgs.getInfo();
        if (info == null) {
            return;
        }
        isAnchor = info.userType == 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Gallery statistics are sent through the photo watch count core when the fragment is
        // destroyed.
        CoreManager.getCore(IPhotoWatchCountCore.class).sendGalleryStatics();
    }

    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created on the first bind and reused after that, so repeated bind calls
        // attach the @BusEvent handlers of this same instance.
        if (mEventBinder == null) {
            mEventBinder = new AnchorGalleryFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Nothing is unbound if onEventBind never ran.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
