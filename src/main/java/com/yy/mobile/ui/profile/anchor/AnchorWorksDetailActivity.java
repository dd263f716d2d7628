/*
 * Shows an anchor's works of one category in a staggered grid that loads more pages. onCreate
 * reads the category and anchor uid from the intent, builds the grid, footer and adapter, then
 * asks IAnchorWorksCore for the first page. Results come back as bus events, bound through
 * onEventBind: success appends works and turns on pull-from-end paging until the server reports no
 * more, no-data shows the empty view, and a deleted replay is removed from the list. Pulling at
 * the end requests the next page, and tapping a replay logs a statistic and opens the replay
 * player.
 */
package com.yy.mobile.ui.profile.anchor;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshStaggeredGridView;
import com.handmark.pulltorefresh.library.extras_view.StaggeredGridView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.StringUtils;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.mobilelive.MobileLiveConstant;
import com.yymobile.core.profile.IAnchorWorksCore;
import com.yymobile.core.profile.RePlayMergeWorksInfo;
import com.yymobile.core.profile.RePlayWorksInfo;
import com.yymobile.core.profile.RequestAnchorRePlayWorksNoDataEvent;
import com.yymobile.core.profile.RequestAnchorRePlayWorksSuccessEvent;
import com.yymobile.core.profile.WorksInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.Iterator;
import java.util.List;

/**
 * 主播社交资料，看各类作品的界面
 *
 */
public class AnchorWorksDetailActivity extends BaseActivity {

    private final static String TAG = "AnchorWorksDetailActivity";

    public static final String CATEGORY_KEY = "category";
    public static final String ANCHOR_UID = "anchor_uid";

    private String category;
    private long anchorUid;

    private SimpleTitleBar mTitleBar;
    private PullToRefreshStaggeredGridView mStaggerGridView; //瀑布流控件
    private StaggeredGridView staggeredGridView; //瀑布流
    private RelativeLayout mRlNoData; //无数据图标
    private DetailAnchorWorksAdapter mAnchorWorksAdapter; //适配器
    private View mFootView;
    private TextView mFooterText;
    private EndlessListScrollListener mEndlessListScrollListener; //滑至底部的监听器
    private boolean mIsLastPage = false; //是否是最后一页

    //点击过快的TimeSlot 屏蔽工具
    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anchor_works_detail);
        category = getIntent().getStringExtra(CATEGORY_KEY);
        // A missing uid extra gives 0, which is still sent in the request.
        anchorUid = getIntent().getLongExtra(ANCHOR_UID, 0);
        initTitleBar();

        mStaggerGridView = (PullToRefreshStaggeredGridView) findViewById(R.id.staggered_grid_view);
        mRlNoData = (RelativeLayout) findViewById(R.id.rl_no_data);
        mAnchorWorksAdapter = new DetailAnchorWorksAdapter(this, true);

        // Paging starts disabled; only the first success event switches it to PULL_FROM_END, so no
        // next-page request can go out before the first page arrives.
        mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        initStaggeredGrid();
        mStaggerGridView.setAdapter(mAnchorWorksAdapter);

        // The category string is turned into an int with safeParseInt; the next-page request uses
        // the same conversion so both pages match.
        CoreManager.getCore(IAnchorWorksCore.class).requestAnchorRePlayWorks(anchorUid, StringUtils.safeParseInt(category));


    }

    private void initTitleBar() {
        mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setTitlte(RePlayMergeWorksInfo.getWorksTypeString(category));
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Ends both the pull indicator and the endless-scroll loading state; used when a pull happens
     * without network.
     */
    private Runnable fixCompleteRefreshMsg = new Runnable() {

        @Override
        public void run() {
            if (mStaggerGridView != null) {
                mStaggerGridView.onRefreshComplete();
            }
            if (mEndlessListScrollListener != null) {
                mEndlessListScrollListener.onLoadComplete();
            }
        }
    };

    private void initStaggeredGrid() {

        //初始化尾部的更多按钮
        initFootView();
        // The footer must be added here, before setAdapter runs in onCreate; its text stays hidden
        // until the last page is reached.
        mStaggerGridView.getRefreshableView().addFooterView(mFootView);
        mFooterText.setVisibility(View.GONE);

        mStaggerGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<StaggeredGridView>() {
            @Override
            public void onRefresh(PullToRefreshBase<StaggeredGridView> refreshView) {
                // Without network, completion is posted after 300 ms; removing any pending post
                // first means repeated pulls leave only one scheduled.
                if (!checkNetToast()) {
                    getHandler().removeCallbacks(fixCompleteRefreshMsg);
                    getHandler().postDelayed(fixCompleteRefreshMsg, 300);
                    return;
                }

                //加载下一页
                CoreManager.getCore(IAnchorWorksCore.class).requestAnchorRePlayWorksNextPage(anchorUid, StringUtils.safeParseInt(category));
                if (mIsLastPage) {
                    mStaggerGridView.onRefreshComplete();
                }
            }
        });

        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) findViewById(R.id.status_container_stagger));
        mStaggerGridView.setOnScrollListener(mEndlessListScrollListener);

        staggeredGridView = mStaggerGridView.getRefreshableView();

        staggeredGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Taps that come while mTimeSlotTool reports processing are ignored.
                if (mTimeSlotTool.isProcessing()) {
                    return;
                }

                // Positions at or past the data size are ignored, such as the footer's: with 10
                // works the footer sits at position 10, and 10 >= 10 returns.
                if (mAnchorWorksAdapter == null || position >= mAnchorWorksAdapter.getData().size()) {
                    return;
                }

                WorksInfo worksInfo = mAnchorWorksAdapter.getData().get(position);
                if (worksInfo instanceof RePlayWorksInfo) {
                    // Without ILivePluginCore the tap does nothing, not even the statistic.
                    if (ICoreManagerBase.getCore(ILivePluginCore.class) == null) {
                        return;
                    }
                    RePlayWorksInfo rePlayWorksInfo = (RePlayWorksInfo) mAnchorWorksAdapter.getData().get(position);
                    Property property = new Property();
                    property.putString("key1", rePlayWorksInfo.worksType);
                    property.putString("key2", rePlayWorksInfo.liveId);
                    // The statistic carries the works type as key1 and the live id as key2, and it
                    // is sent before navigation.
                    CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "52504", "0004", property);
                    // Navigation needs a numeric uid for Long.valueOf; a uid that fails strIsNum
                    // only logs the tap.
                    if(RePlayWorksInfo.strIsNum(rePlayWorksInfo.uid)) {
                        NavigationUtils.toMobileLiveReplayWithTitle(AnchorWorksDetailActivity.this, rePlayWorksInfo.liveId,
                                Long.valueOf(rePlayWorksInfo.uid) , rePlayWorksInfo.videoUrl, rePlayWorksInfo.imageUrl, rePlayWorksInfo.title ,
                                MobileLiveConstant.TO_MOBILE_LIVE_REPLAY_PATH_BY_ANCHOR_USER_INFO);
                    }

                }
            }
        });
    }

    private void initFootView() {
        if (mFootView == null) {
            mFootView = LayoutInflater.from(this).inflate(R.layout.personal_page_anchor_works_listfoot, null);
            mFooterText = (TextView) mFootView.findViewById(R.id.footer_text);
        }
    }

    @BusEvent
    public void onRequestAnchorRePlayWorksSuccess(RequestAnchorRePlayWorksSuccessEvent event) {
        List<WorksInfo> works = event.getWorks();
        boolean hasMore = event.isHasMore();
        // The empty view is hidden on every successful page, even after an earlier no-data event.
        mRlNoData.setVisibility(View.GONE);
        mStaggerGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mAnchorWorksAdapter.addData(works);
        mStaggerGridView.onRefreshComplete();
        // Once hasMore is false, the page is marked last, the footer text is shown and pulling is
        // disabled, so no further pages are requested.
        if (!hasMore) {
            mIsLastPage = true;
            mFooterText.setVisibility(View.VISIBLE);
            mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
    }

    @BusEvent
    public void onRequestAnchorRePlayWorksNoData(RequestAnchorRePlayWorksNoDataEvent event) {
        showNoData();
    }

    /**
     * Also called when deleting a replay leaves the list empty; hiding the footer keeps the
     * end-of-list text from showing beside the empty view.
     */
    public void showNoData() {
        mRlNoData.setVisibility(View.VISIBLE);
        mStaggerGridView.setMode(PullToRefreshBase.Mode.DISABLED);
        mFooterText.setVisibility(View.GONE);
    }

    /**
     * 当用户在个人中心删除了一个录屏后，相应地，这里也要从所有的录屏中移除
     */
    @BusEvent
    public void onDeleteMobileLiveReplaySuccess(IMobileLiveClient_onDeleteMobileLiveReplaySuccess_EventArgs busEventArgs) {
        String programId = busEventArgs.getProgamId();
        // An empty program id, or no adapter, leaves the list untouched.
        if (!TextUtils.isEmpty(programId) && mAnchorWorksAdapter != null) {
            // Items are removed through the iterator on the list from getBeanList while it is
            // being traversed.
            List<WorksInfo> replayVideoEntityList = mAnchorWorksAdapter.getBeanList();
            Iterator<WorksInfo> it = replayVideoEntityList.iterator();
            while (it.hasNext()) {
                WorksInfo bean = it.next();
                // Works that are not replays are skipped, since only replays have a liveId to
                // match.
                if (!(bean instanceof RePlayWorksInfo)) {
                    continue;
                }
                RePlayWorksInfo rePlayWorksInfo = (RePlayWorksInfo) bean;
                if (programId.equals(rePlayWorksInfo.liveId)) {
                    it.remove();
                    // Only the first work whose liveId equals the program id is removed.
                    break;
                }
            }
            // When the removal leaves nothing, the empty view is shown; notifyDataSetChanged still
            // runs so the grid redraws either way.
            if (replayVideoEntityList.isEmpty()) {
                showNoData();
            }
            mAnchorWorksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created on the first bind and reused after that.
        if (mEventBinder == null) {
            mEventBinder = new com.yy.mobile.ui.profile.anchor.AnchorWorksDetailActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            // Unbinding goes through the same binder, so events stop reaching this activity.
            mEventBinder.unBindEvent();
        }
    }

    private EventBinder mEventBinder;
}
