/*
 * A home-screen overlay that lists live broadcasts the logged-in user subscribes to.
 * attachToActivity makes sure a container with id home_live_notice_fragment exists, sets
 * FRAGMENT_STATE to 1 and dispatches a store action that inserts a new instance. onCreateView
 * wires the views, then initData shows either the login prompt or a loading state and sends the
 * list query with a 10-second timeout. The query result arrives through onQueryLivePushList, which
 * cancels the timeout and shows the list or the empty state. Background taps, the login button,
 * item clicks, a kick-off event and back presses all close the overlay through removeFragment.
 */
package com.yy.mobile.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.immersion.ImmersionBar;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homeapi.action.ChangeViewInHomeActivityDirectionAction;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onQueryLivePushList_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.livepush.ILivePushCore;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 首页正在直播提醒
 */
public class LiveNoticeFragment extends BaseLinkFragment implements BackHandledListener {
    private static final String TAG = "LiveNoticeFragment";
    public static String TAG_FRAGMENT = "liveNotice";
    /**
     * Static, so shared by every instance: 0 before any attach, 1 after attachToActivity, 2 after
     * removeFragment.
     */
    public static int FRAGMENT_STATE = 0;
    private TextView mLiveNoticeNumView;
    private View mLine;
    private PullToRefreshListView mListView;
    private static int PageNo = 1;
    private static int PageSize = 100;
    private HomeLiveNoticeAdapter mAapter;
    private View mLiveNoticeNoData;
    private View mLoginView;
    private View mStatusView;
    /**
     * Row height in pixels, 64dp converted in initData and used to size the list.
     */
    private int mItemHeight = 0;
    /**
     * Number of rows the list grows to before its height stops growing.
     */
    private int maxItemNum = 4;
    /**
     * Each SHOW_ value stands for one view in showView; passing one makes that view visible and
     * hides the other five.
     */
    public static final int SHOW_LOADING = 1;
    public static final int SHOW_NOLOGIN = 2;
    public static final int SHOW_NODATA = 3;
    public static final int SHOW_LIST = 4;
    public static final int SHOW_TITLE = 5;
    public static final int SHOW_LINE = 6;

    public static LiveNoticeFragment newInstance() {
        return new LiveNoticeFragment();
    }

    public static void attachToActivity(FragmentActivity act) {

        View view = act.findViewById(R.id.home_live_notice_fragment);
        // With no container yet, an empty LinearLayout with the expected id is added over the
        // content so the insert action has a target; otherwise a container hidden by
        // removeFragment is shown again.
        if (view == null) {
            LinearLayout linearLayout = new LinearLayout(act);
            linearLayout.setId(R.id.home_live_notice_fragment);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            act.addContentView(linearLayout, layoutParams);
        } else {
            view.setVisibility(View.VISIBLE);
        }

        FRAGMENT_STATE = 1;
        // removeFragment dispatches the same kind of action with false as its third argument to
        // take the fragment back out.
        ChangeViewInHomeActivityDirectionAction insertViewToHomeActivityPublicContainerAction = new ChangeViewInHomeActivityDirectionAction(newInstance(), R.id.home_live_notice_fragment, true, 0, false);
        insertViewToHomeActivityPublicContainerAction.setHomeViewDirection(1);
        YYStore.INSTANCE.dispatch(insertViewToHomeActivityPublicContainerAction);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_notice, container, false);
        // initView must come first because the showView calls in initData act on views that
        // initView looks up.
        initView(view);
        initData(view);
        return view;
    }

    /**
     * Example: showView(SHOW_LIST) leaves only mListView visible and hides the title and split
     * line too, so callers that need those must show them again afterwards.
     */
    public void showView(int currentShowId) {

        if (!checkActivityValid()) {
            return;
        }
        viewStateChange(mStatusView, SHOW_LOADING, currentShowId);
        viewStateChange(mLoginView, SHOW_NOLOGIN, currentShowId);
        viewStateChange(mLiveNoticeNoData, SHOW_NODATA, currentShowId);
        viewStateChange(mListView, SHOW_LIST, currentShowId);
        viewStateChange(mLiveNoticeNumView, SHOW_TITLE, currentShowId);
        viewStateChange(mLine, SHOW_LINE, currentShowId);
    }

    /**
     * 更新view的可见状态
     *
     * @param view          要更新的view
     * @param viewId        该view对应的id号
     * @param currentShowId 要显示的状态，viewId==currentShowId才显示否则隐藏
     */
    private void viewStateChange(View view, int viewId, int currentShowId) {
        if (view != null) {
            if (viewId == currentShowId) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fires when no matching query response has arrived within 10 seconds and falls back to the
     * empty state; onQueryLivePushList removes it.
     */
    public Runnable mTimeOut = new Runnable() {
        @Override
        public void run() {
            hideStatus();
            showView(SHOW_NODATA);
        }
    };

    public void initData(View view) {

        mItemHeight = DimenConverter.dip2px(getContext(), 64f);
        if (LoginUtil.isLogined()) {
            // Posting the timeout before sending the request means removeCallbacks in
            // onQueryLivePushList can find it even if the response comes back immediately.
            getHandler().postDelayed(mTimeOut, 10 * 1000);
            ICoreManagerBase.getCore(ILivePushCore.class).onLivePushList(LoginUtil.getUid(), 0, 0);
            showView(SHOW_LOADING);
            showLoading(view, 0, 0);
        } else {
            showView(SHOW_NOLOGIN);
        }
    }

    private void initView(View view) {

        mStatusView = view.findViewById(R.id.status_layout);
        View mLiveNoticeBg1 = view.findViewById(R.id.live_notice_bg1);
        View mLiveNoticeBg2 = view.findViewById(R.id.live_notice_bg2);

        // Tapping either background area closes the overlay and asks the core to reinvoke the
        // notice request.
        RxViewExt.safelyClicks(mLiveNoticeBg1, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                removeFragment();
                CoreFactory.getCore(ILivePushCore.class).reinvokeNoticeReq();
            }
        });

        RxViewExt.safelyClicks(mLiveNoticeBg2, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                removeFragment();
                CoreFactory.getCore(ILivePushCore.class).reinvokeNoticeReq();
            }
        });

        mLiveNoticeNumView = (TextView) view.findViewById(R.id.live_notice_num);
        mLine = view.findViewById(R.id.live_notice_split_line);
        mListView = (PullToRefreshListView) view.findViewById(R.id.live_notice_list);
        // Pull-to-refresh is off; the list is filled only by the query response.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);

        mAapter = new HomeLiveNoticeAdapter(getContext(), new HomeLiveNoticeAdapter.OnClickCallBack() {
            @Override
            public void cancelFollow(int size) {
                mLiveNoticeNumView.setText(String.format("正在直播(%d)", size));
                if (size == 0) {
                    mListView.setVisibility(View.GONE);
                    mLiveNoticeNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void itemClick() {
                removeFragment();
            }
        });

        mListView.setAdapter(mAapter);
        mLoginView = view.findViewById(R.id.live_notice_login);
        View loginBtn = view.findViewById(R.id.live_notice_login_btn);

        RxViewExt.safelyClicks(loginBtn, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                removeFragment();
                NavigationUtils.toLogin(getContext(), true, false);
            }
        });

        mLiveNoticeNoData = view.findViewById(R.id.live_notice_head_none_care);

        // Registering here lets the activity route back presses to onBackPressed; onDestroyView
        // pops the listener by this instance's hashCode.
        if (getActivity() instanceof BackHandledDispatcher) {
            ((BackHandledDispatcher) getActivity()).pushBackPressedListener(this);
        }
        if (ImmersionBar.needHandleStatusBar()) {
            // In immersive mode the first background grows by the status-bar height so it also
            // covers that area.
            final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLiveNoticeBg1.getLayoutParams();
            lp.height += ScreenUtil.getStatusBarHeight();
        }
    }

    /**
     * 返回订阅直播列表响应事件(登录用户执行)
     *
     * @param event 接口返回参数
     */
    @BusEvent
    public void onQueryLivePushList(ILivePushClient_onQueryLivePushList_EventArgs event) {

        int result = event.getResult();
        List<SubscriptionInfo> list = event.getList();
        long uid = event.getUid();
        // A response for a different uid is ignored and leaves the timeout running.
        if (uid != LoginUtil.getUid()) {
            //非当前登录用户的数据不做处理
            return;
        }
        getHandler().removeCallbacks(mTimeOut);
        hideStatus();
        // Only result 0 with a non-empty list shows the list; any other result, or a null or empty
        // list, shows the empty state.
        if (result == 0 && !FP.empty(list)) {
            MLog.info(TAG, "[onQueryLivePushList] list.size=" + list.size());
            showView(SHOW_LIST);

            // showView(SHOW_LIST) just hid the title and split line, so they are made visible
            // again here.
            mLiveNoticeNumView.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mListView.getLayoutParams();

            // Example with 128px rows: 6 items give 128*4+64 = 576px, so half a fifth row peeks
            // out; 3 items give 384px plus 2dp of extra space.
            if (list.size() > maxItemNum) {
                layoutParams.height = mItemHeight * maxItemNum + mItemHeight / 2;
            } else {
                layoutParams.height = mItemHeight * list.size() + DimenConverter.dip2px(getContext(), 2f);
            }
            mListView.setLayoutParams(layoutParams);
            mLiveNoticeNumView.setText(String.format("正在直播(%d)", list.size()));
            mAapter.setData(list);
        } else {
            showView(SHOW_NODATA);
            MLog.warn(TAG, "[onQueryLivePushList] result=" + result + ",list.size=" +
                    (list == null ? "null" : list.size()));
        }
    }

    public void removeFragment() {

        if (!checkActivityValid()) {
            return;
        }
        // Removal is dispatched first, then FRAGMENT_STATE is set to 2 and the container hidden;
        // attachToActivity shows the container again on the next attach.
        YYStore.INSTANCE.dispatch(new ChangeViewInHomeActivityDirectionAction(this, R.id.home_live_notice_fragment, false, 0, false));
        FRAGMENT_STATE = 2;

        View fView = getActivity().findViewById(R.id.home_live_notice_fragment);
        if (fView != null) {
            fView.setVisibility(View.GONE);
        }
    }

    /**
     * Kick-off from the auth client closes the overlay.
     */
    @BusEvent
    public void onKickOff(IAuthClient_onKickOff_EventArgs event) {
        removeFragment();
    }

    @Override
    public void onDestroyView() {
        // Pops by hashCode, matching the instance that initView pushed.
        if (checkActivityValid() && getActivity() instanceof BackHandledDispatcher) {
            ((BackHandledDispatcher) getActivity()).popBackPressedListener(hashCode());
        }
        super.onDestroyView();
    }

    @Override
    public void onBackPressed() {

        removeFragment();
    }

    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // One binder is created lazily and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new LiveNoticeFragment$$EventBinder();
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
