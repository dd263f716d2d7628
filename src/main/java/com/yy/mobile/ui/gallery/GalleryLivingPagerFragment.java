/*
 * Shows one tab of gallery photos in a pull-to-refresh staggered grid, where the "galleryType"
 * argument picks hot (101) or recent (102) photos. onActivityCreated wires views, adapter and
 * listeners, and initData sends the first page request through IGalleryCore. Results come back
 * later as bus events, and onBatchHotPhotoList or onBatchRecentPhotoList replace the grid on page
 * 1 or append otherwise. mPageNo and mIsLastPage carry the paging state between pull-to-refresh,
 * endless scrolling and those handlers. A 10-second timeout task ends the spinner and offers a
 * reload if the grid is still empty.
 */
package com.yy.mobile.ui.gallery;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.image.PauseOnScrollListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchHotPhotoList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchRecentPhotoList_EventArgs;
import com.yy.mobile.ui.common.IBaseMethod;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.TimeUtils;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.gallery.IGalleryCore;
import com.yymobile.core.gallery.IPhotoWatchCountCore;
import com.yymobile.core.gallery.module.PhotoInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.List;

/**
 * 直播时间线的碎片
 */
public class GalleryLivingPagerFragment extends PagerFragment implements IBaseMethod {
    private View view;
    private PullToRefreshStaggeredGridView mGridView;
    private StatusLayout statusLayout;
    /**
     * Page number: set to 1 by refresh, raised before each loadMore request, then overwritten by
     * the page number each response reports.
     */
    private int mPageNo = 1;
    private StaggeredGridAdapter mGridAdapter;
    private EndlessListScrollListener mEndlessListScrollListener;
    private StaggeredGridView staggeredGridView;
    /**
     * Copied from isEnd of the latest response; while true, endless loading is refused and the
     * last-page toast can appear.
     */
    private boolean mIsLastPage = false;
    /**
     * Lets the last-page toast show once per refresh: set true when a refresh starts, cleared
     * after the toast.
     */
    private boolean misPull = true;
    /**
     * Only 101 and 102 trigger requests; any other value makes refresh and loadMore send nothing
     * and both handlers ignore every event.
     */
    private int mTabIndex;
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    private EventBinder mEventBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_gallery_living_pager, container, false);
        // getArguments() must not be null; a missing key gives Bundle's default 0, which matches
        // no tab.
        mTabIndex = getArguments().getInt("galleryType");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: init reads mGridView and statusLayout set by injectView, and
        // setListener uses the adapter and endless listener created by init.
        injectView();
        init();
        setListener();
    }

    @Override
    public void injectView() {
        mGridView = (PullToRefreshStaggeredGridView) view.findViewById(R.id.gallery_living_list_stagger);
        mGridView.setOnScrollListener(new PauseOnScrollListener(true, true));
        statusLayout = (StatusLayout) view.findViewById(R.id.gallery_living_status_container_stagger);
    }

    @Override
    public void init() {
        mEndlessListScrollListener = new EndlessListScrollListener(statusLayout);
        // initData runs before setListener, so the first request is sent before the adapter is
        // attached to the grid.
        mGridAdapter = new StaggeredGridAdapter(getActivity(), mGridView.getRefreshableView(), true);
        initData();
    }

    @Override
    public void setListener() {
        mGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StaggeredGridView>() {

            @Override
            public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
                // Without a network no request is sent; the spinner is closed 300 ms later, and
                // remove-then-post keeps a single pending close.
                if (!checkNetToast()) {
                    getHandler().removeCallbacks(fixCompleteRefreshMsg);
                    getHandler().postDelayed(fixCompleteRefreshMsg, 300L);
                } else {
                    misPull = true;
                    refresh();
                    // Each refresh restarts the 10-second timeout instead of stacking another one.
                    getHandler().removeCallbacks(checkRequestTimeoutTask);
                    getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
                }
            }
        });

        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {

            @Override
            public boolean shouldLoadData() {
                // On the last page no load is started, but the loading footer is still closed
                // after one second.
                if (mIsLastPage) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mEndlessListScrollListener.onLoadComplete();
                        }
                    }, 1000);
                }
                return !mIsLastPage;
            }

            @Override
            public void onLoadData() {
                if (!checkNetToast()) {
                    getHandler().removeCallbacks(fixCompleteRefreshMsg);
                    getHandler().postDelayed(fixCompleteRefreshMsg, 300L);
                } else {
                    loadMore();
                }

            }
        });

        mEndlessListScrollListener.setParentOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    // The toast needs all of: scroll idle, last item visible, last page reached,
                    // and misPull still true.
                    if (view != null && view.getLastVisiblePosition() == view.getCount() - 1) {
                        if (mIsLastPage) {
                            if (misPull) {
                                misPull = false;
                                Toast.makeText(BasicConfig.getInstance().getAppContext(), "已是最后一页", 0).show();
                            }
                        }

                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        mGridView.setOnScrollListener(mEndlessListScrollListener);
        staggeredGridView = mGridView.getRefreshableView();
        staggeredGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Clicks are ignored while mTimeSlotTool reports processing.
                if (mTimeSlotTool.isProcessing()) return;
                PhotoInfo photoInfo = mGridAdapter.getItem(position);
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1003", "0003");
                // mPageNo + 1 is passed as the next page to fetch, e.g. with page 3 loaded the
                // detail screen receives 4, along with mIsLastPage and this tab's index.
                NavigationUtils.toGalleryNewDetailActivity(getContext(), photoInfo.photoAnchorId, photoInfo.photoAlumId, photoInfo, mPageNo + 1, mIsLastPage, 1, mTabIndex);
                CoreManager.getCore(IPhotoWatchCountCore.class).addGalleryStatics(photoInfo.photoAnchorId, (int) photoInfo.photoId, 1);
            }
        });
        staggeredGridView.setAdapter(mGridAdapter);
    }

    public void initData() {
        showLoading();
        misPull = true;
        refresh();
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        getHandler().postDelayed(checkRequestTimeoutTask, TimeUtils.SECONDS.toMillis(10));
    }



    /**
     * Every refresh requests page 1 for the current tab; the reply's page number of 1 makes the
     * handler replace the grid.
     */
    private void refresh() {
        mPageNo = 1;
        if (mTabIndex == 101) {
            requesHotPhotoData(mPageNo);
        }
        if (mTabIndex == 102) {
            requesRecentPhotoData(mPageNo);
        }
    }

    /**
     * mPageNo is raised before sending, so until a response overwrites it, it holds the requested
     * page rather than the last loaded one.
     */
    private void loadMore() {
        mPageNo++;
        if (mTabIndex == 101) {
            requesHotPhotoData(mPageNo);
        }
        if (mTabIndex == 102) {
            requesRecentPhotoData(mPageNo);
        }
    }

    /**
     * Scheduled for 10 s after each refresh and not cancelled when data arrives; if the grid
     * already has items it only repeats the hide and complete calls.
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
     * Closes both the pull-to-refresh and the endless-scroll indicators, each guarded against
     * null.
     */
    private Runnable fixCompleteRefreshMsg = new Runnable() {

        @Override
        public void run() {
            if (mGridView != null)
                mGridView.onRefreshComplete();
            if (mEndlessListScrollListener != null)
                mEndlessListScrollListener.onLoadComplete();
        }
    };


    public void requesHotPhotoData(int pageNo) {
        CoreManager.getCore(IGalleryCore.class).queryHotPhotos(pageNo, 0L);
    }

    public void requesRecentPhotoData(int pageNo) {
        CoreManager.getCore(IGalleryCore.class).queryRecentPhotos(pageNo);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchHotPhotoList(IGalleryClient_onBatchHotPhotoList_EventArgs busEventArgs) {
        List<PhotoInfo> photoList = busEventArgs.getPhotoList();
        int pageNo = busEventArgs.getPageNo();
        boolean isEnd = busEventArgs.getIsEnd();
        if (mTabIndex != 101) {
            return;
        }
        hideStatus();
        if (mGridView != null)
            mGridView.onRefreshComplete();
        if (mEndlessListScrollListener != null)
            mEndlessListScrollListener.onLoadComplete();
        // mIsLastPage and mPageNo are updated even when the list is null, so a failed reply can
        // still change paging state.
        mIsLastPage = isEnd;
        mPageNo = pageNo;
        // A null list is treated as failure: reload view plus network toast; an empty non-null
        // list leaves the grid unchanged.
        if (photoList != null) {
            if (mPageNo == 1) {//刷新数据
                changeData(photoList);
            } else {//加载更多数据
                fllushData(photoList);
            }
        } else {
            showReload();
            checkNetToast();
        }
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onBatchRecentPhotoList(IGalleryClient_onBatchRecentPhotoList_EventArgs busEventArgs) {
        List<PhotoInfo> photoList = busEventArgs.getPhotoList();
        int pageNo = busEventArgs.getPageNo();
        boolean isEnd = busEventArgs.getIsEnd();
        if (mTabIndex != 102) {
            return;
        }
        hideStatus();
        if (mGridView != null)
            mGridView.onRefreshComplete();
        if (mEndlessListScrollListener != null)
            mEndlessListScrollListener.onLoadComplete();
        mIsLastPage = isEnd;
        mPageNo = pageNo;
        if (photoList != null && mTabIndex == 102) {
            if (mPageNo == 1) {//刷新数据
                changeData(photoList);
            } else {//加载更多数据
                fllushData(photoList);
            }
        } else {
            showReload();
            checkNetToast();
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                refresh();
            }
        };
    }

    /**
     * An empty or null page is ignored, so nothing is appended.
     */
    public void fllushData(List<PhotoInfo> photoList) {
        if (photoList != null && photoList.size() > 0) {
            mGridAdapter.addDataItem(photoList);
        }
    }

    /**
     * An empty first page leaves the previous items in the grid instead of clearing it.
     */
    public void changeData(List<PhotoInfo> photoList) {
        if (photoList != null && photoList.size() > 0) {
            mGridAdapter.changeDataItem(photoList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the watch statistics gathered by item clicks through addGalleryStatics.
        CoreManager.getCore(IPhotoWatchCountCore.class).sendGalleryStatics();
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // One binder per fragment, created lazily and reused across bind cycles; its own flag
        // blocks a second registration while it is bound.
        if (mEventBinder == null) {
            mEventBinder = new GalleryLivingPagerFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

}
