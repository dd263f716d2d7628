/*
 * Shows the accounts that two users, uid and objectUid from the arguments, both follow, as a paged
 * pull-to-refresh list. A page request goes to the common-subscribe core, and its response arrives
 * as a bus event. That response records live state and badge level per anchor, then fires two more
 * requests, for basic user info and for fan counts, whose answers arrive as separate events. Rows
 * are added only when a user-info response matches ids still pending in uids, while fan counts are
 * merged into the adapter as they come. shouldClear and pageNo decide whether a result replaces
 * the list (first load, pull-down) or extends it (scroll to end), and a timeout task ends the
 * spinners if no answer comes.
 */
package com.yy.mobile.ui.profile.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IArtistClient_onBatchQueryFansNumRsp_EventArgs;
import com.yy.mobile.plugin.main.events.ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestBasicUserInfo_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ObjectTimeslotTool;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreManager;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.commonsubscribe.CommonsubscribeProtocol;
import com.yymobile.core.commonsubscribe.ICommonsubscribeCore;
import com.yymobile.core.user.IUserCore;
import com.yymobile.core.user.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonPointFragment extends BaseLinkFragment {
    private static final String TAG = "CommonPointFragment";
    private View mRoot;

    private SimpleTitleBar titleBar;
    private StatusLayout statusLayout;
    private PullToRefreshListView mListView;
    private CommonPointAdapter mAdapter;

    /**
     * How long checkRequestTimeoutTask waits before giving up on a page request: 10 * 1000 = 10000
     * ms.
     */
    private final static int TIME_OUT_MILLIS = 10 * 1000;
    /**
     * Ids from list responses whose user info has not been applied yet; onRequestBasicUserInfo
     * matches against and removes them.
     */
    private List<Long> uids = new ArrayList<>();
    /**
     * Set once a page returns fewer than pageSize items; shouldLoadData then refuses further pages
     * until a pull-down resets it.
     */
    private boolean isLastPage = false;
    private int pageSize = 20;
    /**
     * Filled across pages and handed to the adapter by reference in updateData, so later puts here
     * are visible to it.
     */
    private Map<Long,Uint32> authVMap = new HashMap<>();
    private Map<Long,Integer> isLivingMap = new HashMap<>();



    private long mUid;
    private long  objectUid;

    private EndlessListScrollListener mEndlessListScrollListener;
    /**
     * True when the next user-info result should replace the rows and the next fan-count result
     * should start a fresh map; false while appending a page.
     */
    private boolean shouldClear = false;
    private int pageNo = 1;

    public static CommonPointFragment newInstance() {
        return new CommonPointFragment();
    }

    public static CommonPointFragment newInstance(long uid, long objectUid) {
        CommonPointFragment fragment = new CommonPointFragment();
        Bundle args = new Bundle();
        args.putLong("uid", uid);
        args.putLong("objectUid", objectUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getLong("uid", 0);
            objectUid = bundle.getLong("objectUid", 0);
        }
        // Both ids are needed for the query, so the host activity is closed; a missing argument
        // bundle leaves both at 0 and lands here too.
        if (mUid <= 0 || objectUid <=0) {
            getActivity().finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = inflater.inflate(R.layout.fragment_common_point, container, false);

        // With a network, the first request is page 0 and will replace the list; the request below
        // is sent in either branch.
        if (!isNetworkAvailable()) {
            showReload(mRoot, R.drawable.icon_error_newstyle, R.string.click_screen_reload);
        } else {
            showLoading(mRoot, 0, 0);
            shouldClear = true;
            pageNo = 0;
        }

        initView();
        requestCommonSubscribe(mUid, objectUid, pageNo, pageSize);

        return mRoot;
    }

    void initView() {
        titleBar = (SimpleTitleBar) mRoot.findViewById(R.id.title_bar);
        titleBar.setTitlte("共同关注");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        statusLayout = (StatusLayout) mRoot.findViewById(R.id.status_layout);
        mListView = (PullToRefreshListView) mRoot.findViewById(R.id.lv_list);
        // Only pull-down is enabled; further pages come from the endless scroll listener, which is
        // why onPullUpToRefresh is empty.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setScrollingWhileRefreshingEnabled(true);
        mAdapter = new CommonPointAdapter(getActivity());
        mListView.setAdapter(mAdapter);

        mListView.getRefreshableView().setOnItemClickListener(onItemClickListener);

        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Without a network no request is made; posting the timeout task at once ends the
                // spinner and shows the reload view if the list is empty.
                if (!checkNetToast()) {
                    getHandler().post(checkRequestTimeoutTask);
                } else {
                    // A pull-down restarts at page 0, clears the last-page flag and marks the
                    // result to replace the rows.
                    shouldClear = true;
                    pageNo = 0;
                    isLastPage = false;
                    requestCommonSubscribe(mUid, objectUid, pageNo, pageSize);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
        });

        mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) mRoot.findViewById(R.id.status_layout));
        mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
            @Override
            public void onLoadData() {
                // Appends the next page: after page 0 this asks for page 1 with shouldClear false,
                // so its rows are added after the existing ones.
                shouldClear = false;
                pageNo++;
                requestCommonSubscribe(mUid, objectUid, pageNo, pageSize);
            }

            @Override
            public boolean shouldLoadData() {
                // When loading is declined, onLoadComplete is still called 500 ms later so the
                // listener leaves its loading state.
                boolean shouldLoad = (!isLastPage) && isNetworkAvailable();
                if (!shouldLoad) {
                    getHandler().postDelayed(new Runnable() {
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
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(getContext());
    }

    @SuppressLint("ToastUsage")
    @Override
    public boolean checkNetToast() {
        boolean falg = isNetworkAvailable();
        // Toasts only when the activity is valid and a context exists; the network state is
        // returned either way.
        if (checkActivityValid() && !falg && (getContext() != null)) {
            Toast.makeText(getContext(), R.string.str_network_not_capable, Toast.LENGTH_SHORT).show();
        }
        return falg;
    }

    private void requestCommonSubscribe(long uid, long objectUid, int pageNo, int pageSize) {
        CoreManager.getCore(ICommonsubscribeCore.class).queryCommonSubscribeList(uid,objectUid,pageNo,pageSize);

        // Removing before posting keeps a single pending timeout, restarted at 10 s for each
        // request.
        getHandler().removeCallbacks(checkRequestTimeoutTask);
        getHandler().postDelayed(checkRequestTimeoutTask, TIME_OUT_MILLIS);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryCommonSubscribeListRsp(ICommonsubscribeClient_onQueryCommonSubscribeListRsp_EventArgs busEventArgs) {

        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        long objectId = busEventArgs.getObjectId();
        List<Map<Uint32, String>> anchorList = busEventArgs.getAnchorList();

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("CommonPointDebug","onQueryCommonSubscribeListRsp");
        }

        // Responses for any other pair of users are ignored without touching the UI.
        if (uid != mUid || objectId != objectUid) {
            return;
        }

        // Any matching response, success or failure, ends the loading indicators and cancels the
        // timeout.
        hideStatus();
        mListView.onRefreshComplete();
        mEndlessListScrollListener.onLoadComplete();

        getHandler().removeCallbacks(checkRequestTimeoutTask);

        if (result != 0) {
            // A failed later page keeps the rows already shown; the reload view appears only if
            // nothing is listed.
            if (mAdapter == null || mAdapter.getCount() <= 0) {
                showReload(R.drawable.icon_error_newstyle, R.string.click_screen_reload);
            }
        } else {
            // An empty page is not treated as an error: it shows the no-data view only when the
            // list is empty, and returns before any follow-up requests.
            if (BlankUtil.isBlank(anchorList)) {
                if (mAdapter.getData().size() == 0) {
                    showNoData(R.drawable.icon_no_anchors_newstyle, "你们没有共同关注");
                }
                return;
            }

            // A short page marks the end, e.g. 13 items with pageSize 20; exactly 20 items allows
            // another request, which may come back empty.
            if (anchorList.size() < pageSize){
                isLastPage = true;
            }

            // Each item feeds three parallel lists: uids tracks what is pending, uidStrList feeds
            // the user-info request and uidList feeds the fan-count query in Uint32 form; an empty
            // uid string is recorded as 0.
            List<Long> uidStrList = new ArrayList<>();
            List<Uint32> uidList = new ArrayList<>();
            for (int i = 0; i <anchorList.size(); i++) {
                String uidStr = anchorList.get(i).get(CommonsubscribeProtocol.PCommonSubscribeRsp.ITEM_UID);
                String anchorV = anchorList.get(i).get(CommonsubscribeProtocol.PCommonSubscribeRsp.ITEM_AUTH_V);
                Integer isLiving = Integer.parseInt(anchorList.get(i).get(CommonsubscribeProtocol.PCommonSubscribeRsp.ITEM_ISLIVING));
                if (StringUtils.isEmpty(uidStr)){
                    uids.add(0L);
                    uidStrList.add(0L);
                    isLivingMap.put(0L,isLiving);
                    uidList.add(new Uint32(0));
                }else {
                    uids.add(Long.parseLong(uidStr));
                    uidStrList.add(Long.parseLong(uidStr));
                    isLivingMap.put(Long.parseLong(uidStr),isLiving);
                    uidList.add(new Uint32(uidStr));
                }
                if (!StringUtils.isEmpty(anchorV)){
                    authVMap.put(Long.parseLong(uidStr),new Uint32(anchorV));
                }

            }
            // Both requests answer asynchronously through the events handled below, and rows
            // appear only after the user info returns.
            CoreManager.getCore(IUserCore.class).requestBasicUserInfo(uidStrList,false);
            //批量查询主播粉丝数
            CoreManager.getCore(IArtistCore.class).batchQueryFansNum(mUid,uidList);
        }
    }

    @BusEvent
    public void onRequestBasicUserInfo(IUserClient_onRequestBasicUserInfo_EventArgs busEventArgs) {
        List<Long> userIdList = busEventArgs.getUserIdList();
        List<UserInfo> userInfoList = busEventArgs.getUserInfoList();
        busEventArgs.getIsLocalData();
        CoreError error = busEventArgs.getError();
        busEventArgs.getCtx();

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "onRequestBasicUserInfo userIdList = " + userIdList.size() + " userInfoList = " + userInfoList.size());
        }

        if (error != null) {
            return;
        }

        // Results that arrive while the fragment is not resumed are dropped, and their ids stay in
        // uids.
        if (!isResumed()) {
            return;
        }

        // The response is applied only if every returned id is still pending, which filters out
        // user-info results not requested for this list; matched ids are removed so the same
        // result is not applied twice.
        if (uids.containsAll(userIdList)) {
            uids.removeAll(userIdList);
            updateData(userInfoList);
        }
    }

    @BusEvent
    public void onBatchQueryFansNumRsp(IArtistClient_onBatchQueryFansNumRsp_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        Map<Uint32,Uint32> fansnumlist = busEventArgs.getFansnumlist();

        if (MLog.isLogLevelAboveDebug()){
            MLog.debug(TAG,"onBatchQueryFansNumRsp uid = " + uid + " fansnumlist = " + fansnumlist.toString());
        }
        // Counts for another requesting uid, or from a failed query, leave the adapter's current
        // map untouched.
        if (mUid != uid || result != 0) {
            return;
        }
        // Merges this page's fan counts into the adapter's map, so earlier rows keep theirs;
        // a first page or pull-down starts a fresh map.
        Map<Uint32, Uint32> merged = new HashMap<>();
        if (!shouldClear && mAdapter.fansnumlist != null) {
            merged.putAll(mAdapter.fansnumlist);
        }
        // New values win on duplicate keys: existing {A:5} plus a page of {B:7, A:6} gives {A:6,
        // B:7}.
        merged.putAll(fansnumlist);
        mAdapter.fansnumlist = merged;
        mAdapter.notifyDataSetChanged();

    }


    /**
     * Hands the fragment's live and badge maps to the adapter before the rows change, so the
     * redraw triggered by setData or addData already sees them.
     */
    private synchronized void updateData(List<UserInfo> userList) {
        mAdapter.isLivingmap =isLivingMap;
        mAdapter.authVMap =authVMap;
        if (shouldClear) {
            mAdapter.setData(userList);
        } else {
            mAdapter.addData(userList);
        }

        mListView.onRefreshComplete();
        mEndlessListScrollListener.onLoadComplete();
    }

    /**
     * Ends the refresh and load-more indicators but keeps any rows already shown; the reload view
     * appears only when the list is empty.
     */
    private Runnable checkRequestTimeoutTask = new Runnable() {
        @Override
        public void run() {
            hideStatus();
            mListView.onRefreshComplete();
            mEndlessListScrollListener.onLoadComplete();

            if (FP.empty(mAdapter.getData())) {
                showReload(mRoot, R.drawable.icon_error_newstyle, R.string.click_screen_reload);
            }
        }
    };

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (mTimeSlotTool.isProcessing()) {
                return;
            }

            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose("UserFansListFragment", "position = " + position);
            }
            try {
                if (mAdapter == null || mListView == null || mAdapter.getCount() <= 0) {
                    return;
                }

                // Positions include the list's header views: with one header, position 3 maps to
                // adapter item 2, and position 0 never opens a page.
                if (position > 0 && position - mListView.getRefreshableView().getHeaderViewsCount() >= 0) {
                    showUserInfo(position - mListView.getRefreshableView().getHeaderViewsCount(), "正在处理");
                }
            } catch (Throwable throwable) {
                MLog.error("CommonPointFragment", throwable);
            }
        }
    };

    public void showUserInfo(int position, String text) {
        // Needs a network (showing a toast otherwise) and a valid activity before it opens the
        // person page for the tapped row's userId.
        if (!checkNetToast() || !checkActivityValid()) {
            return;
        }
        UserInfo info = mAdapter.getItem(position);
        if (info == null)
            return;

        NavigationUtils.toPersonPage(getActivity(), info.userId);
    }

    private ObjectTimeslotTool mTimeSlotTool = new ObjectTimeslotTool();
    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused; its own flag keeps repeated bind calls from
        // registering twice.
        if (null == mEventBinder) {
            mEventBinder = new CommonPointFragment$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Guarded because unbinding can run when no bind has created the binder.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
