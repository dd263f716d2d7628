/*
 * Shows a paged fan ranking for one anchor, plus a header row with the signed-in viewer's own
 * level, qinmidu value and rank. Requests go out through IArtistCore and their answers come back
 * asynchronously as bus events, handled by onMyFansListInfo and onAnchorFansList once onEventBind
 * has attached the binder. The paging state shared by these paths is pageNo, isLastPage and
 * shouldClear: a pull-down starts again at page 1 and replaces the list, while scrolling to the
 * end moves to the next page and appends. Each list request arms a timeout that hides loading and
 * rolls pageNo back unless a reply for this anchor cancels it first.
 */
package com.yy.mobile.ui.profile.anchor;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IArtistClient_onAnchorFansList_EventArgs;
import com.yy.mobile.plugin.main.events.IArtistClient_onMyFansListInfo_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.channel.sendheart.LevelHelp;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreManager;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.businesstranport.TrueLoveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnchorFansListActivity extends BaseActivity {
    /**
     * Used both as the intent extra and as the saved-state key, so a recreated activity keeps the
     * same anchor.
     */
    public static final String ANCHOR_UID = "anchor_uid";
    private PullToRefreshListView listView;

    /**
     * Stays 0 when neither saved state nor intent supplies it; each reply's anchorId is compared
     * against it to drop answers meant for another anchor.
     */
    private long anchorId = 0;

    private RecycleImageView myQinmiduLv;
    private TextView myQinmidu;
    private TextView myRank;
    private View layoutPosition;
    /**
     * 1-based page index sent with each list request; the scroll listener moves it forward and a
     * failed or timed-out appended page moves it back.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Once set, shouldLoadData declines every further page until a pull-down refresh clears it.
     */
    private boolean isLastPage = false;
    /**
     * True when the next successful page should replace the adapter's rows (page 1), false when it
     * should be appended.
     */
    private boolean shouldClear = true;
    private AnchorFansListAdapter fansListAdapter;
    private EndlessListScrollListener mEndlessListScrollListener;

    /**
     * 加载超时处理handler
     */
    private Handler hideLoadingHandler;
    /**
     * 加载超时处理runnable
     */
    private Runnable hideLoadingCb;
    private EventBinder mEventBinder;
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        setContentView(R.layout.layout_anchor_fans_list);
        // Restored state takes precedence over the launching intent.
        if (savedState != null) {
            anchorId = savedState.getLong(ANCHOR_UID);
        } else {
            anchorId = getIntent().getLongExtra(ANCHOR_UID, 0l);
        }
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "AnchorFansListActivity anchorId=" + anchorId);
        }
        layoutPosition = findViewById(R.id.layout_position);
        myQinmiduLv = (RecycleImageView) findViewById(R.id.my_qinmidu_lv);
        myQinmidu = (TextView) findViewById(R.id.my_qinmidu);
        myRank = (TextView) findViewById(R.id.my_rank);
        SimpleTitleBar mTitleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnchorFansListActivity.this.finish();
            }
        });
        mTitleBar.setTitlte("粉丝排行榜");
        listView = (PullToRefreshListView) findViewById(R.id.anchor_fans_list_view);
        // Only pull-down is enabled; later pages come from the endless scroll listener, and the
        // pull-up callback is empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setScrollingWhileRefreshingEnabled(true);
        final List<Map<String, String>> data = new ArrayList<Map<String, String>>();

        fansListAdapter = new AnchorFansListAdapter(this, data);
        listView.setAdapter(fansListAdapter);
        fansListAdapter.notifyDataSetChanged();

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // When checkNetToast returns false nothing is requested, but the refresh indicator
                // is still completed after 500 ms so the pull gesture ends.
                if (!checkNetToast()) {
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listView.onRefreshComplete();
                        }
                    }, 500);
                    return;
                }
                // Resetting all three paging fields makes the next reply replace the list from
                // page 1 and re-enables endless loading; the header info is fetched again as well.
                shouldClear = true;
                pageNo = 1;
                isLastPage = false;
                CoreManager.getCore(IArtistCore.class).queryMyFansListInfo(LoginUtil.getUid(), anchorId);
                reqFansList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });
        mEndlessListScrollListener = new EndlessListScrollListener(
                (StatusLayout) findViewById(R.id.status_container));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public boolean shouldLoadData() {

                // Declining still ends the listener's load through onLoadComplete, posted 500 ms
                // later.
                if (isLastPage || !isNetworkAvailable()) {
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

            @Override
            public void onLoadData() {
                // pageNo is advanced before the request; if this page fails or times out, the
                // rollback in the timeout callback or in onAnchorFansList returns it to the
                // previous value.
                shouldClear = false;
                pageNo += 1;
                reqFansList();
            }
        });
        listView.setOnScrollListener(mEndlessListScrollListener);
        // Initial load: header info and page 1 are requested together, and each result arrives
        // through its own bus handler.
        CoreManager.getCore(IArtistCore.class).queryMyFansListInfo(LoginUtil.getUid(), anchorId);
        reqFansList();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(ANCHOR_UID, anchorId);
    }

    /**
     * Every list request goes through here so that each one re-arms the timeout.
     */
    private void reqFansList() {
        CoreManager.getCore(IArtistCore.class).queryAnchorFansList(anchorId, pageNo, pageSize);
        showListStatusForTimeout();
    }

    /**
     * The callback is built on first use; otherwise the pending one is cancelled and re-posted, so
     * at most one timeout is outstanding. When logged in it fires after 6000 ms unless
     * onAnchorFansList cancels it; when not logged in it runs at once.
     */
    private void showListStatusForTimeout() {
        if (hideLoadingHandler == null) {
            hideLoadingHandler = new Handler();
            hideLoadingCb = new Runnable() {
                @Override
                public void run() {
                    hideStatus();
                    mEndlessListScrollListener.onLoadComplete();
                    listView.onRefreshComplete();
                    // Only an appended page is rolled back. For example, a scroll load moved
                    // pageNo from 2 to 3, so a timeout sets it back to 2 and the next scroll asks
                    // for page 3 again; a refresh stays at page 1.
                    if (!shouldClear && pageNo > 1) {
                        pageNo -= 1;
                    }
                    // Nulling both fields marks that no request is pending, so the next request
                    // builds a new callback and a late reply skips the rollback.
                    hideLoadingHandler = null;
                    hideLoadingCb = null;
                    // The reload prompt appears only over an empty list; fans already shown stay
                    // visible after a timeout.
                    if (fansListAdapter.getData().isEmpty()) {
                        if (LoginUtil.isDisconnectButHaveLogined()) {
                            showReload(R.drawable.icon_error_newstyle, R.string.click_screen_reload);
                        } else {
                            showReload(R.drawable.icon_neirongkong, R.string.click_login);
                        }
                    }
                }
            };
        } else {
            hideLoadingHandler.removeCallbacks(hideLoadingCb);
        }
        // 没有登录就不延迟了,立马执行
        if (isLogined()) {
            hideLoadingHandler.postDelayed(hideLoadingCb, 6000);
        } else {
            hideLoadingCb.run();
        }
    }

    /**
     * Called only for a successful, non-empty page. shouldClear decides between replacing and
     * extending the adapter's backing list, and afterwards both the pull and endless indicators
     * are ended.
     */
    private synchronized void updateData(List<Map<String, String>> fansList) {
        if (shouldClear) {
            fansListAdapter.getData().clear();
        }
        fansListAdapter.setAnchorId(anchorId);
        fansListAdapter.getData().addAll(fansList);
        fansListAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        mEndlessListScrollListener.onLoadComplete();

    }

    @Override
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogined()) {
                    if (isNetworkAvailable()) {
                        showLoading();
                    }
                    reqFansList();
                } else {
                    showLoginDialog();
                }
            }
        };
    }


    @BusEvent
    public void onMyFansListInfo(IArtistClient_onMyFansListInfo_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        long anchorId = busEventArgs.getAnchorId();
        Map<String, String> mInfo = busEventArgs.getMInfo();
        int limit = busEventArgs.getLimit();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "AnchorFansListActivity onMyFansListInfo result=" + result);
        }

        // The header is hidden unless the reply is for this viewer and this anchor, it succeeded,
        // the viewer is not the anchor, and isfans is exactly "1".
        if (LoginUtil.getUid()!=uid || this.anchorId != anchorId || result != 0 || LoginUtil.getUid() == this.anchorId || mInfo.get("isfans") == null ||
                !mInfo.get("isfans").equals("1")) {
            layoutPosition.setVisibility(View.GONE);
            return;
        }

        if (mInfo.get("lv") != null && myQinmiduLv != null) {
            int lv = Integer.parseInt(mInfo.get("lv").toString());
            // True-love users get a different icon set for the same lv value.
            final Uint32 currentAnchorId = new Uint32(anchorId);
            if (TrueLoveInfo.MyTrueLoveInfo.isTrueLoveUser(currentAnchorId)) {
                ImageLoader.loadImageResource(LevelHelp.getTrueLoveLevelDrawable(lv), myQinmiduLv, ImageConfig.defaultImageConfig());
            } else {
                ImageLoader.loadImageResource(LevelHelp.getClosnessLevelDrawable(lv), myQinmiduLv, ImageConfig.defaultImageConfig());
            }
        }
        if (mInfo.get("qinmidu") != null && myQinmidu != null) {
            myQinmidu.setText(mInfo.get("qinmidu").toString());
        }
        // The rank is clamped at 0 and capped for display. With limit 100, id 150 shows "100+", id
        // 42 shows "42" and id -3 shows "0". A limit of 0 or less disables the cap.
        if (!StringUtils.isEmptyString(mInfo.get("id")) && myRank != null) {
            int id = Integer.parseInt(mInfo.get("id"));
            id = id > 0 ? id : 0;
            if (id > limit && limit > 0) {
                myRank.setText(limit + "+");
            } else {
                myRank.setText(id + "");
            }
        }
        layoutPosition.setVisibility(View.VISIBLE);

    }

    @BusEvent
    public void onAnchorFansList(IArtistClient_onAnchorFansList_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long anchorId = busEventArgs.getAnchorId();
        List<Map<String, String>> fansList = busEventArgs.getFansList();
        int pageSize = busEventArgs.getPageSize();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "AnchorFansListActivity onAnchorFansList result=" + result);
        }
        // A reply for another anchor is ignored and leaves the loading and timeout state
        // untouched.
        if (this.anchorId != anchorId) {
            return;
        }
        hideStatus();
        // 处理超时状态
        boolean pending = hideLoadingHandler != null;
        if (hideLoadingHandler != null) {
            hideLoadingHandler.removeCallbacks(hideLoadingCb);
            hideLoadingHandler = null;
            hideLoadingCb = null;
        }
        if (result != 0) {
            // For example, a failing page 3 load returns pageNo to 2, the same way the timeout
            // path does.
            if (pending && !shouldClear && pageNo > 1) {
                pageNo -= 1;
            }
            // 显示重新加载
           showReload(R.drawable.icon_error_newstyle, R.string.click_screen_reload);
        } else if (BlankUtil.isBlank(fansList)) {
            // An empty first page shows "no fans" wording for the viewer's own list versus someone
            // else's; an empty later page just ends loading.
            if (!shouldClear) {
                // isLastPage stays set until a pull-down clears it, so further scroll loads are
                // declined.
                isLastPage = true;
                mEndlessListScrollListener.onLoadComplete();
            } else if (this.anchorId == LoginUtil.getUid()) {
                showNoData(0, R.string.str_my_no_fans);
            } else {
                showNoData(0, R.string.str_ta_no_fans);
            }
        } else {
            // The reply's pageSize is compared, not the field. For example, 12 rows for pageSize
            // 20 marks the last page, while exactly 20 rows allows one more request, which then
            // comes back empty.
            if (fansList.size() < pageSize) {
                isLastPage = true;
            }
            updateData(fansList);
        }
    }
    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles; its own flag blocks
        // a second registration.
        if( mEventBinder == null){
             mEventBinder = new AnchorFansListActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if(mEventBinder != null){
             mEventBinder.unBindEvent();
        }
    }

}
