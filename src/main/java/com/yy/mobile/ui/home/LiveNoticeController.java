/*
 * Polls the followed-anchors notice list and turns each result into bus events for the notice
 * view. The polling runnable runs on a main-looper handler, requests the list and reschedules
 * itself every TIME_INTERVAL. The response listener compares the list with the previous poll
 * (lastListData) and sets builder and the red-dot and tips flags before posting update events. The
 * push core's first-display flag chooses between a count message and a message naming one anchor.
 * Logout and kick-off clear this state and stop polling, and the time config can replace the
 * static interval that all instances share.
 */
package com.yy.mobile.ui.home;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.BaseNetData;
import com.yy.mobile.http.CronetMain;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeViewTips_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_hideLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveClient_updateLiveNoticeView_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_onGetTimeConfig_EventArgs;
import com.yy.mobile.plugin.main.events.LiveNoticeLivingCountEvent;
import com.yy.mobile.plugin.main.events.NewUpdateLiveNoticeViewEventArgs;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yy.mobile.ui.home.follow.FollowNoticeInfo;
import com.yy.mobile.ui.home.follow.FollowNoticeInfoKt;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.UrlSettings;
import com.yymobile.core.base.ILiveNotice;
import com.yymobile.core.config.model.LiveNoticeData;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description 关注推送列表数据获取控制类，监听网络数据更新UI
 */
@DartsRegister(dependent = ILiveNotice.class)
public class LiveNoticeController extends EmptyEventCompat implements ILiveNotice {

    private final static String TAG = "LiveNoticeController";
    /**
     * 后台配置类时间单位为 分钟，这里转换成毫秒
     */
    private static final int TIME_UNIT = 1000 * 60;
    /**
     * 默认展示时间5秒
     */
    public static int SHOW_TIME = 5000;
    /**
     * 轮询时间间隔单位为毫秒（默认2分钟）
     */
    public static int TIME_INTERVAL = 120 * 1000;
    /**
     * 后台配置时间存储(配置为-1 表示未配置)
     */
    public static int CONFIG_TIME_INTERVAL = -1;

    /**
     * 是否展示关注红点
     */
    private int mShowLiveNoticeRedHot = 0;
    /**
     * 是否展示关注视图提示
     */
    private int mShowLiveNoticeTips = 0;

    /**
     * 上次轮询列表
     */
    private List<SubscriptionInfo> lastListData = new ArrayList<>();

    /**
     * Text for the notice view, rebuilt each time a notice is shown and posted inside the update
     * event; it stays null until a non-empty response has been handled, so getNeedShowString can
     * return null.
     */
    private SpannableStringBuilder builder;
    /**
     * 最新有主播开播的数据
     */
    private List<SubscriptionInfo> newestLiveList = new ArrayList<>();

    /**
     * Handler bound to the main looper; the polling step and the delayed hide-tips post both run
     * on it, and removeCallbacks(runnable) cancels only the polling step.
     */
    private SafeDispatchHandler mHandler = new SafeDispatchHandler(Looper.getMainLooper());

    private Gson mGson = new Gson();

    /**
     * Handles each poll result. A code other than 0 is logged and ignored without touching
     * lastListData. A non-empty list takes one of two paths: on first display all live anchors are
     * summarized as a count, otherwise only anchors absent from the previous poll are announced.
     */
    private ResponseListener<String> mResponseListener = new ResponseListener<String>() {
        @Override
        public void onResponse(String response) {
            MLog.debug(TAG, "[onResponse] response = " + response);
            Type jsonType = new TypeToken<BaseNetData<ArrayList<FollowNoticeInfo>>>() {
            }.getType();
            BaseNetData<ArrayList<FollowNoticeInfo>> netData = mGson.fromJson(response, jsonType);
            if (netData.getCode() != 0) {
                MLog.error(TAG, "[onResponse] code = " + netData.getCode() + ", message = " + netData.getMessage());
                return;
            }
            ArrayList<FollowNoticeInfo> data = netData.getData();
            if (data != null && !data.isEmpty()) {
                /* 直播推送列表 */
                RxBus.getDefault().post(new LiveNoticeLivingCountEvent(data.size()));
                List<SubscriptionInfo> list = FollowNoticeInfoKt.converToSubscription(data);
                // First-display path: lastListData is seeded with the whole list and the message
                // is built from the list size and a fixed suffix. The flag is then cleared so
                // later polls take the diff path.
                if (CoreFactory.getCore(ILivePushCore.class).isDisplayedFirst()) {
                    lastListData.clear();
                    lastListData.addAll(list);
                    setLiveNoticeRedHotstate(1);
                    setLiveNoticeTips(1);
                    CoreFactory.getCore(ISubscribeCore.class).updateBookAnchorLivingTipsShowState(true);
                    builder = FollowTab.INSTANCE.generateLiveNoticeSpannableBuilder(String.valueOf(list.size()), "", "个关注主播正在直播");
                    notifyUIChange(false, null);
                    MLog.debug(TAG, "[NewUpdateLiveNoticeViewEventArgs]" + list.get(0));
                    RxBus.getDefault().post(new NewUpdateLiveNoticeViewEventArgs(list.get(0)));
                    CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(false);
                } else {
                    if (newestLiveList == null) {
                        newestLiveList = new ArrayList<>();
                    }
                    newestLiveList.clear();
                    newestLiveList.addAll(list);
                    // 最新主播数据中有上轮询主播数据则做去除
                    for (int i = 0; i < list.size(); i++) {
                        for (SubscriptionInfo info : lastListData) {
                            if (list.get(i).equals(info)) {
                                newestLiveList.remove(info);
                            }
                        }
                    }
                    if (!newestLiveList.isEmpty()) {
                        // Returning here skips the lastListData update below, so this poll's
                        // anchors are still compared with the older list next time.
                        if(!FollowTab.INSTANCE.isNeedShowNewLiveNotice()){
                            return;
                        }
                        setLiveNoticeRedHotstate(1);
                        setLiveNoticeTips(1);
                        CoreFactory.getCore(ISubscribeCore.class).updateBookAnchorLivingTipsShowState(true);
                        // Only the first new anchor is named in the message, even when several
                        // started at once.
                        SubscriptionInfo currentInfo = newestLiveList.get(0);
                        builder = FollowTab.INSTANCE.generateLiveNoticeSpannableBuilder(currentInfo.getName(), "", "正在开播");
                        MLog.debug(TAG, "[NewUpdateLiveNoticeViewEventArgs]" + currentInfo);
                        RxBus.getDefault().post(new NewUpdateLiveNoticeViewEventArgs(currentInfo));
                        notifyUIChange(true, currentInfo);
                    }
                    // The current list becomes the baseline for the next poll whether or not
                    // anything new was found.
                    if (!lastListData.isEmpty()) {
                        lastListData.clear();
                    }
                    lastListData.addAll(list);
                }

            } else {
                MLog.info(TAG, "[onErrorResponse] data is empty");
                // An empty list also ends first-display mode and clears the baseline, so every
                // anchor in the next non-empty list counts as new.
                CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(false);
                if (!lastListData.isEmpty()) {
                    lastListData.clear();
                }
            }
        }
    };

    private ResponseErrorListener mResponseErrorListener = new ResponseErrorListener() {
        @Override
        public void onErrorResponse(RequestError error) {
            MLog.error(TAG, "[onErrorResponse] error = ", error);
            // A failed request resets state the same way as an empty list: first-display mode ends
            // and the baseline is cleared.
            CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(false);
            if (!lastListData.isEmpty()) {
                lastListData.clear();
            }
        }
    };

    /**
     * One polling step: requests the notice list for the current uid, then schedules itself again
     * after TIME_INTERVAL, so polling continues until removeRequest removes it. The interval is
     * read at each step, so a new config value takes effect at the next reschedule.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            MLog.info(TAG, "onLivePushList");
            Uri uri = Uri.parse(UrlSettings.FOLLOW_HOST_URL).buildUpon()
                    .appendPath("notice")
                    .appendPath("list")
                    .appendQueryParameter("uid", String.valueOf(LoginUtil.getUid()))
                    .build();
            Map<String, String> headers = CronetMain.INSTANCE.buildCronetHeaderHigh("main_page");
            RequestManager.instance().submitStringQueryRequest(
                    uri.toString(),
                    null,
                    headers,
                    mResponseListener,
                    mResponseErrorListener,
                    true
            );
            mHandler.postDelayed(runnable, TIME_INTERVAL);
        }
    };

    /**
     * Registers with CoreManager and asks the push core for the list at once when logged in and
     * still in first-display mode. It requests the time config only while no configured interval
     * has been stored; onGetTimeConfig applies the result.
     */
    public LiveNoticeController() {
        CoreManager.addClient(this);
        if (LoginUtil.isLogined() && CoreFactory.getCore(ILivePushCore.class).isDisplayedFirst()) {
            ICoreManagerBase.getCore(ILivePushCore.class).onLivePushList(LoginUtil.getUid(), 0, 0);
        }
        if (CONFIG_TIME_INTERVAL == -1) {
            CoreManager.getCore(ILivePushCore.class).getTimeConfig();
        }
    }

    /**
     * Returns null for a null activity; otherwise calls init so the controller is obtained first,
     * then inflates the notice view with no parent.
     */
    public static View createLiveNoticeView(Activity act) {
        if (act == null) {
            return null;
        }
        init();
        return act.getLayoutInflater().inflate(R.layout.fragment_live_right_view, null);
    }

    /**
     * Inflates the tips label with layout params for a RelativeLayout parent: aligned right, 40dp
     * from the top and 5dp from the right edge.
     */
    public static TextView createLiveNoticeTips(Activity act) {
        if (act == null) {
            return null;
        }
        init();
        TextView tipsView = (TextView) act.getLayoutInflater().inflate(R.layout.layout_live_notice_tips, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, DimenConverter.dip2px(act, 40f), DimenConverter.dip2px(act, 5f), 0);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tipsView.setLayoutParams(lp);
        return tipsView;
    }

    /**
     * Casts the ILiveNotice core from CoreFactory to this class, so it relies on this class being
     * the registered implementation.
     */
    public static LiveNoticeController init() {
        return (LiveNoticeController) CoreFactory.getCore(ILiveNotice.class);
    }

    /**
     * Does nothing for a null activity; otherwise attaches the list fragment and sends a statistic
     * event with the current uid.
     */
    public static void showLiveNoticeList(FragmentActivity act) {
        if (act == null) {
            return;
        }
        init();
        LiveNoticeFragment.attachToActivity(act);
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50010", "0001");
    }

    public static LiveNoticeController getInstance() {
        return init();
    }

    public SpannableStringBuilder getNeedShowString() {
        return builder;
    }

    /**
     * The red-dot and tips states are ints used as flags: 1 after a notice is shown, 0 after
     * logout or kick-off.
     */
    public int getLiveNoticeRedHotState() {
        return mShowLiveNoticeRedHot;
    }

    public void setLiveNoticeRedHotstate(int state) {
        mShowLiveNoticeRedHot = state;
    }

    public int getLiveNoticeTips() {
        return mShowLiveNoticeTips;
    }

    public void setLiveNoticeTips(int state) {
        mShowLiveNoticeTips = state;
    }

    /**
     * Requests the push list after login only when the subscribe core reports the living tips as
     * not yet shown.
     */
    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        if (!CoreFactory.getCore(ISubscribeCore.class).queryBookAnchorLivingTipsShowState()) {
            CoreManager.getCore(ILivePushCore.class).onLivePushList(LoginUtil.getUid(), 0, 0);
        }
    }

    /**
     * Clears all notice state and stops polling. Setting first-display back to true makes the
     * first non-empty response after the next login use the count message again.
     */
    @BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        mShowLiveNoticeRedHot = 0;
        mShowLiveNoticeTips = 0;
        notifyHideUi();
        lastListData.clear();
        CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(true);
        removeRequest();
    }


    /**
     * Applies the same reset as onLogout.
     */
    @BusEvent
    public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs) {
        mShowLiveNoticeRedHot = 0;
        mShowLiveNoticeTips = 0;
        notifyHideUi();
        lastListData.clear();
        CoreFactory.getCore(ILivePushCore.class).setDisplayStateFirst(true);
        removeRequest();
    }

    /**
     * Posts the update event with the current builder, then after SHOW_TIME (5000 ms by default)
     * posts the hide-tips event. That delayed post is a separate Runnable, so removeRequest does
     * not cancel it.
     */
    private void notifyUIChange(boolean isNewStartLive, SubscriptionInfo subscriptionInfo) {
        ILiveClient_updateLiveNoticeView_EventArgs event = new ILiveClient_updateLiveNoticeView_EventArgs(builder, isNewStartLive);
        event.subscriptionInfo = subscriptionInfo;
        RxBus.getDefault().post(event);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RxBus.getDefault().post(new ILiveClient_hideLiveNoticeViewTips_EventArgs());
            }
        }, SHOW_TIME);
    }

    private void notifyHideUi() {
        RxBus.getDefault().post(new ILiveClient_hideLiveNoticeView_EventArgs());
    }

    /**
     * Applies the configured interval, given in minutes: key1 "3" gives 3 * 60000 = 180000 ms. The
     * value is stored in both TIME_INTERVAL and CONFIG_TIME_INTERVAL, so later controllers skip
     * the config request. A non-numeric key1 makes parseInt throw.
     */
    @BusEvent
    public void onGetTimeConfig(ILivePushClient_onGetTimeConfig_EventArgs busEventArgs) {
        MLog.info(TAG, "onGetTimeConfig");
        LiveNoticeData data = Publess.of(LiveNoticeData.class).getData();
        if (data != null && !FP.empty(data.key1)) {
            MLog.info(TAG, "onGetTimeConfig config = " + data.toString());
            TIME_INTERVAL = Integer.parseInt(data.key1) * TIME_UNIT;
            CONFIG_TIME_INTERVAL = TIME_INTERVAL;
        }
    }


    @Override
    public void requestNoticeData() {
        requestLiveNotice();
    }

    /**
     * Removing any pending step first keeps a single polling chain; without it each call would
     * start another self-rescheduling chain. The first request waits a full interval.
     */
    @Override
    public void requestLiveNotice() {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "[requestLiveNotice runnable]" + runnable);
        }
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, TIME_INTERVAL);
    }

    /**
     * Works like requestLiveNotice but runs the step at once; the step then reschedules itself.
     */
    @Override
    public void requestNoticeDataImmediately() {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "[requestNoticeDataImmediately] runnable" + runnable);
            }
            mHandler.removeCallbacks(runnable);
            mHandler.post(runnable);
    }

    /**
     * Stops polling by removing the pending step.
     */
    @Override
    public void removeRequest() {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "[removeRequest]");
            }
            mHandler.removeCallbacks(runnable);
    }

    private EventBinder mEventBinder;

    /**
     * Creates the binder once and reuses it; the binder ignores a repeated bind while it is
     * already bound.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new LiveNoticeController$$EventBinder();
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
