/*
 * Shows one anchor's works in a two-column staggered list that pages in more works on load-more.
 * onViewCreated builds the adapter and asks IAnchorWorksCore for the first page. Replies arrive as
 * bus events bound in onEventBind: onGetAnchorWorks appends each page until the end flag is 1 and
 * then adds a NoMoreWorksInfo footer, while onGetNoData shows the empty background. The two delete
 * events remove the first matching item from the adapter's data. Every works-list or no-data event
 * is checked against anchorUid, so results for another anchor are ignored.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.AutowiredDoc;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetAnchorWorks_EventArgs;
import com.yy.mobile.plugin.main.events.IAnchorWorksClient_onGetNoData_EventArgs;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yy.mobile.plugin.main.events.IShenquClient_onPlayVideoDeleted_EventArgs;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.util.OnVisibleChangeFragment;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.asyncgift.IAsyncGiftDelegate;
import com.yymobile.core.onepiece.ScrollableContainer;
import com.yymobile.core.profile.IAnchorWorksCore;
import com.yymobile.core.profile.NoMoreWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.SmallVideoWorksInfo;
import com.yymobile.core.profile.WorksInfo;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class AnchorWorksFragment extends OnVisibleChangeFragment implements ScrollableContainer {

    /**
     * Key that newInstance writes the anchor id under; the Autowired name on anchorUid uses the
     * same key.
     */
    public static final String BUNDLE_ANCHOR_UID = "extra_anchor_uid";

    public static final String BUNDLE_ANCHOR_HIT_AB = "extra_anchor_hit_ab";

    private static final String TAG = "AnchorWorksFragment";

    /**
     * Anchor id that every incoming works-list or no-data event is compared with. It stays 0 if no
     * value is injected.
     */
    @Autowired(name = BUNDLE_ANCHOR_UID)
    @AutowiredDoc(desc = "主播UID", eg = "long类型", limit = "no", minVer = "7.16")
    long anchorUid = 0;

    // 判断是否是一件主播主页
    @Autowired(name = "IsShopPagerPopupComponent")
    @AutowiredDoc(desc = "是否一件主播主页", eg = "Boolean类型", limit = "no", minVer = "7.16")
    boolean isShopPagerPopupComponent = false;

    private RecyclerView mRecyclerView;
    private RelativeLayout mAnchorworksBg;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Set once a page arrives with end flag 1 and never reset in this class, so later
     * onGetAnchorWorks calls are ignored for the life of the fragment.
     */
    private boolean mIsLastPage = false;
    private AnchorWorksAdapter mAdapter;
    /**
     * Static, so it is shared by every instance in the process, and the gift config is queried at
     * most once per process.
     */
    private static boolean isQueryGiftConfig = false;



    /**
     * Static and written only by newInstance(long, boolean), so the last value given there also
     * applies to instances made with newInstance(long).
     */
    private static boolean sIsHitAB = false;


    /**
     * Leaves sIsHitAB as it is, so an earlier two-argument call still decides the adapter's hit
     * flag.
     */
    public static AnchorWorksFragment newInstance(long anchorId) {
        AnchorWorksFragment anchorWorksFragment = new AnchorWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_ANCHOR_UID, anchorId);
        anchorWorksFragment.setArguments(bundle);
        return anchorWorksFragment;
    }

    /**
     * Stores the flag before the fragment exists, because initRefreshLayout reads it later from
     * the static field.
     */
    public static AnchorWorksFragment newInstance(long anchorId,boolean isHit){
        sIsHitAB = isHit;
        AnchorWorksFragment anchorWorksFragment = new AnchorWorksFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_ANCHOR_UID, anchorId);
        anchorWorksFragment.setArguments(bundle);
        return anchorWorksFragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        // An existing but empty adapter brings back the empty background. Passing anchorUid makes
        // the id check in showNoData pass. mAdapter is null when initRefreshLayout returned early.
        if (mAdapter != null && mAdapter.getData().size() <= 0) {
            showNoData(anchorUid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MLog.info(TAG, "onPause");
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setParentFragmentVisible(true);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_anchorworks_stagger_list_newstyle, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.anchorworksList);
        mAnchorworksBg = (RelativeLayout) view.findViewById(R.id.anchorworks_bg);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.anchorworksRefreshLayout);
        return view;
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshLayout();
        // Sent after initRefreshLayout so the adapter already exists. The reply comes back later
        // as onGetAnchorWorks or onGetNoData.
        CoreManager.getCore(IAnchorWorksCore.class).requestAnchorWorks(anchorUid);

        IAsyncGiftDelegate asyncGiftDelegate =  ICoreManagerBase.getCore(IAsyncGiftDelegate.class);
        // The static flag is set before the query, and only when the delegate exists. A null
        // delegate leaves the query to be tried by a later fragment.
        if(!isQueryGiftConfig && asyncGiftDelegate != null){
            isQueryGiftConfig = true;
            asyncGiftDelegate.queryGiftConfig();
        }
    }

    @Override
    public void onFragmentFirstVisible() {

    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new AnchorWorksFragment$$EventBinder();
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

    /**
     * Returns early, leaving mAdapter null, when the fragment has no activity.
     */
    private void initRefreshLayout() {
        MLog.info(TAG, "initRefreshLayout");
        Context context = getActivity();
        if (context == null) return;

        mAdapter = new AnchorWorksAdapter(context, anchorUid, false,isShopPagerPopupComponent);
        mAdapter.setHit(sIsHitAB);
        // Pull-to-refresh is off, so the only request after the first is load-more. It asks the
        // core for the next page of the same anchor, and the reply arrives through
        // onGetAnchorWorks.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                CoreManager.getCore(IAnchorWorksCore.class).requestAnchorWorksNextPage(anchorUid);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.addItemDecoration(new WorkItemDecoration(context));
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onGetAnchorWorks(IAnchorWorksClient_onGetAnchorWorks_EventArgs busEventArgs) {
        MLog.info(TAG, "onGetAnchorWorks mIsLastPage:" + mIsLastPage);
        // Once the last page is reached, later replies, including late load-more answers, are
        // dropped before they touch the list.
        if (mIsLastPage) return;

        long anchorId = busEventArgs.getAnchorId();
        List<WorksInfo> works = busEventArgs.getWorks();
        // Stops the load-more indicator before the id check, so it finishes even when the reply is
        // for another anchor.
        mRefreshLayout.finishLoadmore();
        int endFlag = busEventArgs.getEndflag();
        MLog.info(TAG, "onGetAnchorWorks endFlag:" + endFlag);

        if (anchorId == anchorUid) {
            mAnchorworksBg.setVisibility(View.GONE);
            // With endFlag 0 load-more stays on and the works are appended. With endFlag 1
            // load-more is turned off, mIsLastPage becomes true, and NoMoreWorksInfo is appended
            // after the works as a footer.
            mRefreshLayout.setEnableLoadmore(endFlag != 1);
            mAdapter.addData(works);
            mIsLastPage = endFlag == 1;
            if (mIsLastPage) mAdapter.addData(NoMoreWorksInfo.INSTANCE);
            mAdapter.notifyDataSetChanged();
        }
    }

    @BusEvent
    public void onGetNoData(IAnchorWorksClient_onGetNoData_EventArgs busEventArgs) {
        long anchorId = busEventArgs.getAnchorId();
        showNoData(anchorId);
    }

    /**
     * Acts only for the shown anchor. It shows the background, turns off load-more and empties the
     * adapter.
     */
    public void showNoData(long anchorId) {
        if (anchorId == anchorUid) {
            mAnchorworksBg.setVisibility(View.VISIBLE);
            mRefreshLayout.setEnableLoadmore(false);
            mAdapter.clearData();
            mAdapter.notifyDataSetChanged();
        }
    }

    @BusEvent
    public void onPlayVideoDeleted(IShenquClient_onPlayVideoDeleted_EventArgs busEventArgs) {
        final long deleteVideo = busEventArgs.getDeleteVideo();
        // A delete id of 0 is ignored, as is the case where the list was never built.
        if (deleteVideo == 0 || mAdapter == null) {return;}

        List<WorksInfo> shortVideoEntityList = mAdapter.getData();
        Iterator<WorksInfo> iterator = shortVideoEntityList.iterator();
        while (iterator.hasNext()) {
            WorksInfo bean = iterator.next();
            // Only small-video items, with worksType "2", are candidates. resid is compared with
            // the decimal text of the id, so 12345 matches resid "12345". Only the first match is
            // removed, because of the break.
            if (bean.worksType.equals("2")&&bean instanceof SmallVideoWorksInfo) {
                SmallVideoWorksInfo smallVideoWorksInfo = (SmallVideoWorksInfo) bean;
                if(String.valueOf(deleteVideo).equals(smallVideoWorksInfo.resid)) {
                    // Removing through the iterator rather than the list keeps the iteration
                    // valid.
                    iterator.remove();
                    break;
                }
            }
        }
        // Notifies even when nothing matched, which redraws the whole list.
        mAdapter.notifyDataSetChanged();
    }

    @BusEvent
    public void onDeleteMobileLiveReplaySuccess(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs busEventArgs) {
        String progamId = busEventArgs.getProgamId();
        // A null or empty program id is ignored, since it cannot match any replay's liveId.
        if (progamId == null || progamId.isEmpty() || mAdapter == null) {return;}

        List<WorksInfo> replayVideoEntityList = mAdapter.getData();
        Iterator<WorksInfo> iterator = replayVideoEntityList.iterator();
        while (iterator.hasNext()) {
            WorksInfo bean = iterator.next();
            // Only replay items, with worksType "0", are compared. Their liveId must equal the
            // program id exactly.
            if (bean.worksType.equals("0")  && bean instanceof RePlayWorksInfo) {
                RePlayWorksInfo replayWorksInfo = (RePlayWorksInfo) bean;
                if(progamId.equals(replayWorksInfo.liveId)) {
                    iterator.remove();
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Created the first time onEventBind runs and reused on every later bind and unbind.
     */
    private EventBinder mEventBinder;

    /**
     * Gives the list view to ScrollableContainer users. It is null until onCreateView has run.
     */
    public View getScrollableView() {
        return mRecyclerView;
    }

    private static class WorkItemDecoration extends RecyclerView.ItemDecoration {

        private final int spacing;
        private final int halfSpacing;
        private final int topSpacing;

        private WorkItemDecoration(@NonNull Context context) {
            // Both values are 5dp in pixels. At density 3 that is 15px, and halfSpacing is 7
            // because of integer division.
            spacing = DensityUtil.dip2px(context, 5);
            halfSpacing = spacing / 2;
            topSpacing = DensityUtil.dip2px(context, 5);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // getChildAdapterPosition returns -1 when the view has no adapter position. -1 % 2 is
            // -1, so that view takes the odd branch and, being below 2, also gets top spacing.
            int pos = parent.getChildAdapterPosition(view);
            // Even positions are treated as left-hand items, with the full gap outside and half
            // inside, and odd positions the reverse. Two neighbours then sit halfSpacing +
            // halfSpacing apart, for example 14px at density 3.
            if (pos % 2 == 0) {
                outRect.set(spacing, 0, halfSpacing, spacing);
            } else {
                outRect.set(halfSpacing, 0, spacing, spacing);
            }
            // Only the first two positions get a top gap. Every other item is separated from the
            // one above by that item's bottom spacing.
            if (pos < 2) {
                outRect.top = topSpacing;
            }
        }
    }
}
