/*
 * Acts as the home screen's delayed-startup and dispatch hub: dispatcher() routes each incoming
 * Intent by its action string, and the "PLUGIN_ACTIVE_ON_START_FINISH" action starts delayTask(),
 * which pulls a series of remote configs into CommonPref and other cores after the first frame.
 * Bus events bound in the constructor react to login, logout, connectivity, red-dot and home
 * activity lifecycle changes. Live-notice requests from several paths are funneled through one
 * PublishSubject and debounced. Book/reservation handling is exposed to YYStore as Processors that
 * are registered on ACTIVITY_ONSTART and partly unregistered on ACTIVITY_ONDESTROY, with results
 * reported back over RxBus.
 */
package com.yy.mobile.plugin.main.init;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.main.kinds.Kinds;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.booster.httz.YocksMonitor;
import com.yy.booster.httz.strategy.ReportStrategy;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.immersion.CutoutUtils;
import com.yy.immersion.ImmersionBar;
import com.yy.immersion.OSUtils;
import com.yy.mobile.RxBus;
import com.yy.mobile.abtest.innerpushandim.InnerPushConfig;
import com.yy.mobile.abtest.innerpushandim.InnerPushLowABTest;
import com.yy.mobile.abtest.innerpushandim.InnerPushOldABTest;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.calender.CalenderUtils;
import com.yy.mobile.config.BadgeTipsConfig;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.config.HeatValueConfig;
import com.yy.mobile.config.HomepageHighlightConfig;
import com.yy.mobile.config.IgnoreExceptionConfig;
import com.yy.mobile.config.ImmersionWhiteList;
import com.yy.mobile.config.InnerPushStreamOneConfig;
import com.yy.mobile.config.InnerPushStreamTwoConfig;
import com.yy.mobile.config.JsSafeDomainConfig;
import com.yy.mobile.config.NotchConfig;
import com.yy.mobile.config.ResNotFoundConfig;
import com.yy.mobile.config.SafeCenterConfig;
import com.yy.mobile.config.SatelliteSwitch;
import com.yy.mobile.config.SecurityCardSwitchConfig;
import com.yy.mobile.config.StatisticAndGifConfig;
import com.yy.mobile.config.SubPageFastJumpConfig;
import com.yy.mobile.config.TeenagersModeConfig;
import com.yy.mobile.config.WebCacheSwitchConfig;
import com.yy.mobile.config.WebSilentPlayConfig;
import com.yy.mobile.config.WebviewFeatureConfig;
import com.yy.mobile.config.YapmConfig;
import com.yy.mobile.event.ui.OnNotifyMsgUpdate;
import com.yy.mobile.event.ui.OnNotifyPopularityEntryUpdateEvent;
import com.yy.mobile.main.init.IDelayShowCore;
import com.yy.mobile.main.push.IFakeNotificationCore;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.homeapi.action.BookCheckAction;
import com.yy.mobile.plugin.homeapi.action.BookCheckRsp;
import com.yy.mobile.plugin.homeapi.action.PIsReservationReqAction;
import com.yy.mobile.plugin.homeapi.action.SoundPlayReportReqAction;
import com.yy.mobile.plugin.homeapi.core.IAdPosMonitorCore;
import com.yy.mobile.plugin.homeapi.events.ChangeFragmentInMultiLineDirectionEventArgs;
import com.yy.mobile.plugin.homeapi.model.HostLifeCircleEvent;
import com.yy.mobile.plugin.homepage.core.IHomePageDartsApi;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.BookRspEventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ICavalierClient_onTaskAwardRedDotState_EventArgs;
import com.yy.mobile.plugin.main.events.IConnectivityClient_onConnectivityChange_EventArgs;
import com.yy.mobile.plugin.main.events.ICouponRedPointClient_onCouponRedPointChange_EventArgs;
import com.yy.mobile.plugin.main.events.IEntIdentityClient_onNobleOverDue_EventArgs;
import com.yy.mobile.plugin.main.events.IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs;
import com.yy.mobile.plugin.main.events.ILivePushClient_removeNoticeRequest_EventArgs;
import com.yy.mobile.plugin.main.events.ITrueLoveClient_onAllTloveAnchor_EventArgs;
import com.yy.mobile.plugin.main.keeplive.IKeepliveAction;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.rapidboot.RapidBoot;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.task.StartupManager;
import com.yy.mobile.ui.TaskContainHelper;
import com.yy.mobile.ui.channel.CenterTabClickHelper;
import com.yy.mobile.ui.community.DiscoveryRedDotUtil;
import com.yy.mobile.ui.community.RefreshTimer;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.home.LiveNoticeController;
import com.yy.mobile.ui.home.navto.ChooseLocateDialog;
import com.yy.mobile.ui.home.utils.LivingStatisticUtils;
import com.yy.mobile.ui.messagenotifycenter.MessageNotifyMgr;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotStatusEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotStatusEvent;
import com.yy.mobile.ui.shortcutRecharge.IPullPayPageAction;
import com.yy.mobile.ui.subscribeNotify.SubscribedNotify;
import com.yy.mobile.ui.utils.BadgeTips;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.VersionUpdateHelper;
import com.yy.mobile.ui.widget.ChannelLivingLayout;
import com.yy.mobile.ui.widget.HaopinLayout;
import com.yy.mobile.util.BadgeUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.TimeUtils;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yy.sv.videoinfo.bean.proto.nano.SoundPlay;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.IDelayTask;
import com.yymobile.core.businesstranport.TrueLoveInfo;
import com.yymobile.core.channel.slipchannel.ISlipChannelCore;
import com.yymobile.core.channel.slipchannel.SlipParam;
import com.yymobile.core.forebackground.IAppForeBackground;
import com.yymobile.core.foundation.ILocationCore;
import com.yymobile.core.hotvalue.IHotValueCore;
import com.yymobile.core.im.TaskIDUtil;
import com.yymobile.core.im.event.NewUnreadMsgEntranceCountEventArgs;
import com.yymobile.core.live.livecore.ILiveCore;
import com.yymobile.core.live.livecore.ILiveCoreProtocol;
import com.yymobile.core.live.livecore.JoinChannelIntent;
import com.yymobile.core.live.livedata.HomeItemInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.reqaction.LoadPluginByIdReqAction;
import com.yymobile.core.social.NearCoreImpl;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.updateversion.IUpdateVersionCore;
import com.yymobile.core.utils.CommonParamUtil;
import com.yymobile.core.wspx.NewFreeDataServiceMgr;
import com.yymobile.core.young.IYoungManagerCore;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import org.reactivestreams.Publisher;

/**
 * 首页延迟任务与跳转分发（for plugin）
 */
@DartsRegister(dependent = IDelayTask.class)
public class DelayTaskImpl extends EmptyEventCompat implements IDelayTask {
    private static final String TAG = "DelayTaskImpl";
    /**
     * Bound to the main looper, so runnables posted here (the delayed HaopinLayout creation) run
     * on the UI thread even when the caller, such as delayTask on the executor, is not.
     */
    private SafeDispatchHandler mHandler = new SafeDispatchHandler(Looper.getMainLooper()); // for post runnable;
    /**
     * Kept only for the low-phone statistic/GIF config pull; it is overwritten on each call to
     * getLowPhoneConfig and never disposed here.
     */
    private Disposable statisticDisposable;
    /**
     * Holder for the immersion whitelist pull started in getImmersionConfig; notchDisposable below
     * holds the notch config pull started at the same time.
     */
    private Disposable immersionDisposable;
    private Disposable notchDisposable;
    private Disposable startupSwitchDisposable;
    /**
     * Disposed at the start of getWebCacheSwitchConfig so a repeated call cancels the earlier pull
     * before starting a new one; mSecurityCardSwitchDisp below plays the same role for the
     * security card pull.
     */
    private Disposable mWebCacheSwitchDisposable;
    private Disposable mSecurityCardSwitchDisp;
    //热频页面
    private WeakReference<HaopinLayout> mHaopinLayout;
    /**
     * Used as the action of the Intent passed to SmallProxy.startAction whenever the home activity
     * reports ACTIVITY_ONSTART.
     */
    public static final String SEARCH_HOTKEY_START = "SEARCH_HOTKEY_START";
    /**
     * Owned across UPDATE_VERSION commands: "checkInit" destroys and recreates it, "Destroy"
     * releases it, and the other commands run against the current instance.
     */
    private VersionUpdateHelper mVersionUpdateHelper;
    /**
     * Binds the bus events and sets up the single debounced consumer for notice requests; field
     * initializers have already run, so mSubject and isFirst are ready when subscribe is called
     * here.
     */
    public DelayTaskImpl() {
        onEventBind();
        //对通知中心业务系统进行请求,做了防抖处理
        //第一次或距上次暂停超过间隔时立即请求,否则走普通请求
        mSubject.debounce(1, TimeUnit.SECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String aString) throws Exception {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug(TAG, "[sendNoticeRequest] isLogined() = "+LoginUtil.isLogined());
                }
                // Nothing is requested while logged out or before LiveNoticeController exists;
                // those emissions are dropped, not queued.
                if (LoginUtil.isLogined() && LiveNoticeController.getInstance() != null) {
                    long time = CoreManager.getCore(ILivePushCore.class).getTime();
                    MLog.info(TAG, "time = " + time + ", currenttime = " + System.currentTimeMillis());
                    // The time is what ACTIVITY_ONPAUSE stores via setTime, so an immediate
                    // request happens on the first pass or when the app returned after more than
                    // TIME_INTERVAL; e.g. paused at 10_000 and checked at 10_000 + TIME_INTERVAL +
                    // 1 gives an immediate request, while a value of -1 falls through unless
                    // isFirst is still true.
                    if ((time != -1 && (System.currentTimeMillis() - time > LiveNoticeController.TIME_INTERVAL)) || isFirst) {
                        // Cleared before the request so later debounced emissions use the
                        // elapsed-time rule; it is never set back to true.
                        isFirst = false;
                        LiveNoticeController.getInstance().requestNoticeDataImmediately();
                        MLog.info(TAG, "requestNoticeDataImmediately");



                    } else {
                        LiveNoticeController.getInstance().requestNoticeData();
                        MLog.info(TAG, "requestNoticeData");
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG,throwable);
            }
        });
    }

    private TaskContainHelper mTaskContainHelper;

    @Override
    public void dispatcher(final Activity activity, Intent intent, final ViewGroup parentView) {
        String action = intent.getAction();
        MLog.info(TAG, "dispatcher: action=%s", action);
        if (TextUtils.equals(action, "PLUGIN_ACTIVE_ON_START_FINISH")) {
            // A null bundle here is what delayTask treats as a fresh launch and uses to run the
            // full set of config pulls.
            final Bundle mSavedInstanceBundle = intent.getBundleExtra("KEY_DELAY_TASK_BUNDLE");
            // First-frame reporting and the channel statistic run on the calling thread before
            // delayTask is handed off, so the startup time cost is measured when this action
            // arrives rather than after the deferred work.
            reportReturnCode();
            statisticSecChannel();


            // delayTask does many core calls and remote pulls, so it is passed to YYTaskExecutor
            // instead of running inline; it captures the activity and bundle as they are at
            // dispatch time.
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    delayTask(activity, mSavedInstanceBundle);
                }
            });

        } else if (TextUtils.equals("CENTER_TAB_CLICK_LISTENER", action)) { //首页中间tab
            CenterTabClickHelper.INSTANCE.mCenterTabClickListener(activity, intent);
        } else if (TextUtils.equals("ON_TAB_CHANGED", action)) {
            // Created once with the first activity and view id seen; later ON_TAB_CHANGED intents
            // reuse it and their "ll_task_contain" extra is not read again.
            if (mTaskContainHelper == null) {
                mTaskContainHelper = new TaskContainHelper(activity, intent.getIntExtra("ll_task_contain", 0));
            }
            String tabId = intent.getStringExtra("TAB_ID");
            // Switching to the discovery tab stores the current discovery time as the last-seen
            // time, which clears the basis for its red dot.
            if ("/Discovery/Home".equals(tabId)) {
                DiscoveryRedDotUtil.getInstance().saveLastTime(DiscoveryRedDotUtil.getInstance().getTimes());
            }
            mTaskContainHelper.setCurrentTag(tabId);

            // update the notify center message
            checkNotifyCenterUpdate();
        } else if (TextUtils.equals("ON_TERMINATE", action)) {  //首页退出终止
            CoreManager.onTerminate();
        } else if (TextUtils.equals("ACTION_KEY_NAVIGATION", action)) { //跳转
            navigationDispenser(activity, parentView, intent);
        }

    }

    private void reportReturnCode() {
        // Marks the first frame before reading the consume time so the reported cost spans startup
        // up to this point.
        StartupManager.onMainFirstFrame();

        long startupTimeCost = StartupManager.getStartupComsumeTime();

        // Sent as return code 50038 under "app_launch_timecost" with the measured cost as the
        // value.
        HiidoSDK.instance().reportReturnCode(50038, "app_launch_timecost", startupTimeCost, "0");
        if (StartupManager.DEBUG && MLog.isLogLevelAboveDebug()) {
            MLog.debug("StartupManager", "mainActivity firstFrame!");
        }
    }


    @SuppressLint("CheckResult")
    private void delayTask(final Activity activity, final Bundle mSavedInstanceState) {
        // The ticker start and stop bracket the synchronous part only; the Publess pulls started
        // inside complete later and are not included in the measurement.
        RapidBoot.sTicker.start("delayTask");
        // Called before the fresh-launch check, so the inner push AB configs are refreshed even
        // when the activity is restored from saved state.
        handleInnerPushAndImConfig();
        if (mSavedInstanceState == null) {
            CoreFactory.getCore(IUpdateVersionCore.class).setMainClssState(true);
            CoreFactory.getCore(IUpdateVersionCore.class).checkRequest();
            if (CoreFactory.getCore(IDelayShowCore.class) != null) {
                CoreFactory.getCore(IDelayShowCore.class).delayTask();
            }
            //只有热频模块  需要延迟创建
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mHaopinLayout == null) {
                        mHaopinLayout = new WeakReference<HaopinLayout>(new HaopinLayout(activity));
                    }
                }
            }, 1000);
            // Each get*Config call below subscribes on Schedulers.io and returns at once; their
            // results land in CommonPref or cores in no fixed order.
            getResConfig();
            getSubPageFastJumpConfig();
            
            getImmersionConfig();
            getWebCacheSwitchConfig();
            getSecurityCardSwitchConfig();
            getLowPhoneConfig();
            getSatelliteSwitchConfig();
            getHeatValueConfig();
            getTeenagersConfig();
            getMenuStat();
            getNetworkStatConfig();
            getBadgeTipsConfig();
            getWebSilentPlayConfig();
            getHomeHighLightConfig();
            // Optional cores are looked up through CoreFactory and skipped when absent, so a
            // missing keep-alive or fake-notification implementation does not stop the rest of the
            // startup.
            if (CoreFactory.getCore(IKeepliveAction.class) != null) {
                CoreFactory.getCore(IKeepliveAction.class).keepAliveControl();
            }
            if (CoreFactory.getCore(IFakeNotificationCore.class) != null) {
                CoreFactory.getCore(IFakeNotificationCore.class).loadIfNeed();
            }
            BadgeTips.INSTANCE.queryBadgeTips();

            Publess.of(WebviewFeatureConfig.class).update();
            Publess.of(JsSafeDomainConfig.class).update();
            Publess.of(IgnoreExceptionConfig.class).update();

            getSafeCenterConfig();

            // Both listeners are added each time a fresh-launch delayTask runs; badge tips are
            // re-queried on coming to the foreground, and the app badge is cleared then re-queried
            // on going to the background.
            IAppForeBackground.getInstance().addBackToAppListener(new IAppForeBackground.BackToAppListener() {
                @Override
                public void backToApp() {
                    MLog.info(TAG, "后台到前台也要请求badge");
                    BadgeTips.INSTANCE.queryBadgeTips();
                }
            });
            IAppForeBackground.getInstance().addForeToBackListener(new IAppForeBackground.ForeToBackListener() {
                @Override
                public void foreToBack() {
                    MLog.info(TAG, "前台到后台清理角标");
                    BadgeUtils.clearBadge();
                    BadgeTips.INSTANCE.queryBadgeTips();
                }
            });
            getHotValueListConfig();
        }
        // Runs for both fresh and restored launches, unlike the config block above.
        if (CoreFactory.getCore(IDelayShowCore.class) != null) {
            CoreFactory.getCore(IDelayShowCore.class).homeActivityOnCreateAsync();
        }
        RapidBoot.sTicker.stop("delayTask");
        try {
            // Settings.Global exists from API 17, so older devices skip this read; the value is
            // only logged and failures are caught so they cannot abort delayTask.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                int ret = Settings.Global.getInt(BasicConfig.getInstance().getAppContext().getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
                MLog.info(TAG, "always_finish_activities:" + ret);
            }
        } catch (Exception e) {
            MLog.error(TAG, "always_finish_activities:", e);
        }
        // With auto-login in progress the red dots and notices are requested now; otherwise the
        // same request comes later from onLoginSucceed.
        if (CoreFactory.getCore(ILoginCore.class).isTryAutoLogin()) {
            requestBusinessRedDot();
        }
        long taskId = TaskIDUtil.getInstance().getTaskID();
        // Starts a location fetch only if the permission is already held, tagged with the current
        // task id and the value 3.
        ICoreManagerBase.getCore(ILocationCore.class).launchGetLocationIfHasPermission(taskId, 3);
    }

    public void getWebCacheSwitchConfig() {
        RxUtils.dispose(mWebCacheSwitchDisposable);
        // Each switch is stored as true only when the config value is exactly 1; any other number
        // stores false.
        mWebCacheSwitchDisposable = Publess.of(WebCacheSwitchConfig.class).pull()
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<WebCacheSwitchConfig>() {
                    @Override
                    public void accept(WebCacheSwitchConfig webCacheSwitchConfig) throws Exception {
                        MLog.debug(TAG, "getWebCacheSwitchConfig配置" + webCacheSwitchConfig);
                        CommonPref.instance().putBoolean("WebCacheOpen", webCacheSwitchConfig.getOpenSwitch() == 1);
                        CommonPref.instance().putBoolean("ImgSwitchOpen", webCacheSwitchConfig.getImgSwitch() == 1);
                        CommonPref.instance().putBoolean("VerifySwitchOpen", webCacheSwitchConfig.getVerifySwitch() == 1);
                    }
                }, RxUtils.errorConsumer(TAG));
    }
    public void getSecurityCardSwitchConfig() {
        RxUtils.dispose(mSecurityCardSwitchDisp);
        // Stores the android switch as a boolean, true only for the value 1.
        mSecurityCardSwitchDisp = Publess.of(SecurityCardSwitchConfig.class).pull()
                .subscribeOn(Schedulers.io()).subscribe(new Consumer<SecurityCardSwitchConfig>() {
                    @Override
                    public void accept(SecurityCardSwitchConfig securityCardSwitchConfig) throws Exception {
                        MLog.debug(TAG, "getSecurityCardSwitchConfig配置" + securityCardSwitchConfig);
                        CommonPref.instance().putBoolean("SecurityCardSwitch", securityCardSwitchConfig.getAndroidSwitch() == 1);
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    @BusEvent
    public void onConnectivityChange(IConnectivityClient_onConnectivityChange_EventArgs busEventArgs) {
        // Forwards the new connectivity state to the free-data service manager so it can react to
        // network type changes.
        NewFreeDataServiceMgr.INSTANCE.networkStateChange(busEventArgs.getCurrentState());
    }

    private void getImmersionConfig() {
        // The whitelist and notch pulls run only on KITKAT and above; on older versions neither
        // flag is updated.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT) {
            immersionDisposable = Publess.of(ImmersionWhiteList.class).pull()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<ImmersionWhiteList>() {
                        @Override
                        public void accept(ImmersionWhiteList immersionWhiteList) throws Exception {
                            MLog.debug(TAG, "ImmersionWhiteList配置" + immersionWhiteList);
                            ImmersionBar.updateImmersionFlag(immersionWhiteList.getData());
                        }
                    }, RxUtils.errorConsumer(TAG));
            notchDisposable = Publess.of(NotchConfig.class).pull()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Consumer<NotchConfig>() {
                        @Override
                        public void accept(NotchConfig notchWhiteList) throws Exception {
                            MLog.debug(TAG, "NotchConfig配置" + notchWhiteList);
                            CutoutUtils.upadateCutoutFlag(notchWhiteList.getData());
                        }
                    }, RxUtils.errorConsumer(TAG));
        }
    }

    @SuppressLint("CheckResult")
    private void getResConfig() {
        // Only Android P and above pull this config; the stored int under KEY_RES_NOTFOUND keeps
        // its prior value elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Publess.of(ResNotFoundConfig.class).pull().subscribeOn(Schedulers.io())
                    .subscribe(new Consumer<ResNotFoundConfig>() {
                        @Override
                        public void accept(ResNotFoundConfig config) throws Exception {
                            MLog.info(TAG, "ResNotFoundConfig:" + config);
                            CommonPref.instance().putInt("KEY_RES_NOTFOUND", config.getData());
                        }
                    }, RxUtils.errorConsumer(TAG));
        }
    }

    @SuppressLint("CheckResult")
    private void getSubPageFastJumpConfig() {
        Publess.of(SubPageFastJumpConfig.class).pull().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<SubPageFastJumpConfig>() {
                    @Override
                    public void accept(SubPageFastJumpConfig config) throws Exception {
                        MLog.info(TAG, "SubPageFastJumpConfig:" + config);
                        // A value of -1 leaves the previously stored SUB_FAST_JUMP value
                        // untouched; any other value overwrites it.
                        if (config.getData() != -1) {
                            CommonPref.instance().putInt("SUB_FAST_JUMP", config.getData());
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    private void getLowPhoneConfig() {
        // The two booleans control whether GIF images play and whether statistics are reported,
        // both taken straight from the config.
        statisticDisposable = Publess.of(StatisticAndGifConfig.class).pull()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<StatisticAndGifConfig>() {
                    @Override
                    public void accept(StatisticAndGifConfig permissionList) throws Exception {
                        MLog.debug(TAG, "getLowPhoneConfig" + permissionList.toString());
                        CommonPref.instance().putBoolean("gif_image_play_switch", permissionList.canPlay);
                        CommonPref.instance().putBoolean("statistic_report_switch", permissionList.canReport);
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    private void handleInnerPushAndImConfig() {
        // Two independent pulls with the same shape: each copies six conditions, stay duration and
        // show count into a new InnerPushConfig, delivered on the main thread; stream one feeds
        // InnerPushLowABTest and stream two feeds InnerPushOldABTest.
        Publess.of(InnerPushStreamOneConfig.class).pull()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InnerPushStreamOneConfig>() {
                    @Override
                    public void accept(InnerPushStreamOneConfig oneConfig) throws Exception {
                        MLog.info(TAG, "handleInnerPushAndImConfig oneConfig = "+oneConfig);
                        InnerPushConfig config = new InnerPushConfig();
                        config.setConditionOne(oneConfig.getConditionOne());
                        config.setConditionTwo(oneConfig.getConditionTwo());
                        config.setConditionThree(oneConfig.getConditionThree());
                        config.setConditionFour(oneConfig.getConditionFour());
                        config.setConditionFive(oneConfig.getConditionFive());
                        config.setConditionSix(oneConfig.getConditionSix());
                        config.setStayDuration(oneConfig.getStayDuration());
                        config.setShowCount(oneConfig.getShowCount());
                        Kinds.of(InnerPushLowABTest.class).updateConfig(config);
                    }
                }, RxUtils.errorConsumer(TAG));

        Publess.of(InnerPushStreamTwoConfig.class).pull()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<InnerPushStreamTwoConfig>() {
                    @Override
                    public void accept(InnerPushStreamTwoConfig twoConfig) throws Exception {
                        MLog.info(TAG, "handleInnerPushAndImConfig twoConfig = "+twoConfig);
                        InnerPushConfig config = new InnerPushConfig();
                        config.setConditionOne(twoConfig.getConditionOne());
                        config.setConditionTwo(twoConfig.getConditionTwo());
                        config.setConditionThree(twoConfig.getConditionThree());
                        config.setConditionFour(twoConfig.getConditionFour());
                        config.setConditionFive(twoConfig.getConditionFive());
                        config.setConditionSix(twoConfig.getConditionSix());
                        config.setStayDuration(twoConfig.getStayDuration());
                        config.setShowCount(twoConfig.getShowCount());
                        Kinds.of(InnerPushOldABTest.class).updateConfig(config);
                    }
                }, RxUtils.errorConsumer(TAG));
    }


    private void navigationDispenser(Activity activity, ViewGroup parentView, Intent intent) {
        // The intent must carry this string extra; key.equals is called on it directly, and a key
        // matching no branch does nothing.
        String key = intent.getStringExtra("ACTION_KEY_NAVIGATION");
        if (key.equals("TO_LIVE_PREVIEW_PAGE")) { //直播预告页
            NavigationUtils.toLivingPerviewPage(activity, intent.getIntExtra("exp", 0));
        } else if (key.equals("TO_PERSON_PAGE")) { //个人资料页
            NavigationUtils.toPersonPage(activity, intent.getLongExtra("uid", 0));
        } else if (key.equals("TO_LOGIN")) { //登录
            // Forwards all of the incoming extras to the login route without replacing existing
            // ones.
            ARouter.getInstance().build("/Login/Main").with(intent.getExtras(), false).navigation(activity);
        } else if (key.equals("TO_LOGIN_FROM")) { //登录
            CoreFactory.getCore(ILoginCore.class).toLoginFrom(activity, intent.getStringExtra("from"));
        } else if (key.equals("TO_SUB_NAV")) { //子频道
            NavigationUtils.toSubNavActivity(activity, intent.getIntExtra("sub_nav_tab_id", 0),
                    (LiveNavInfo) intent.getParcelableExtra("living_nav_info"), (SubLiveNavItem) intent.getParcelableExtra("sub_nav_info"));
        } else if (key.equals("TO_CHANNEL")) { //进入频道
            long sid = intent.getLongExtra("sid", 0);
            long ssid = intent.getLongExtra("ssid", 0);
            // The extendInfo extra must have been put as a HashMap<String, String>; it is cast
            // unchecked here.
            HashMap<String, String> extendInfo = (HashMap<String, String>) intent.getSerializableExtra("extendInfo");
            JoinChannelIntent.instance(sid, ssid).extendInfo(extendInfo).build().joinChannel(activity);
        } else if (key.equals("TO_LIVING_MORE_PAGE")) { //更多直播
            NavigationUtils.toLivingMorePage(activity, intent.getStringExtra("name"), (LiveNavInfo) intent.getParcelableExtra("liveNavInfo"),
                    (SubLiveNavItem) intent.getParcelableExtra("subLiveNavInfo"), intent.getIntExtra("moduleId", 0));
        } else if (key.equals("TO_RECHARGE")) { //续充
            checkContinueRecharge(activity);
        } else if (key.equals("TO_JS_SUPPORTED_WEB_VIEW_FULLSCREEN")) { //全屏混合页
            NavigationUtils.toJSSupportedWebViewFullScreen(activity, intent.getStringExtra("url"), intent.getExtras());
        } else if (key.equals("TO_JS_SUPPORTED_WEB_VIEW")) {  //混合页
            NavigationUtils.toJSSupportedWebView(activity, intent.getStringExtra("url"));
        } else if (key.equals("SEND_SLIP_PARAM")) {  //发送滑频参数
            if (ICoreManagerBase.getCore(ISlipChannelCore.class) != null) {
                int command = intent.getIntExtra("command", 0);
                Parcelable slipParam = intent.getParcelableExtra("slipParam");
                // The Parcelable is only forwarded when it is really a SlipParam; otherwise the
                // command is dropped.
                if (slipParam != null && slipParam instanceof SlipParam)
                    ICoreManagerBase.getCore(ISlipChannelCore.class).setSlipParam(command, (SlipParam) slipParam);
            }
        } else if (key.equals("LIVE_PLUGIN_CORE_SEND_STATIC")) { //发送统计
            if (ICoreManagerBase.getCore(ILivePluginCore.class) != null) {
                CoreManager.getCore(ILivePluginCore.class).sendStatistic((HomeItemInfo) intent.getParcelableExtra("homeItemInfo"));
            }
        } else if (key.equals("REQUEST_SUBSCRIBE")) { //请求收藏
            CoreFactory.getCore(ISubscribeCore.class).subscribe(intent.getLongExtra("subscribeUid", 0));
        } else if (key.equals("SHOW_CHOOSE_LOCATION")) { //定位选择
            LiveNavInfo navInfo = intent.getParcelableExtra("live_nav_info");
            SubLiveNavItem subNavItem = intent.getParcelableExtra("live_sub_nav_info");
            ChooseLocateDialog fragment = ChooseLocateDialog.newInstance();
            fragment.setNav(navInfo, subNavItem);
            // Rather than showing the dialog itself, it posts an event carrying the fragment, the
            // container id, the value 5, true and the tag "LivingSubNavFragment" for the listening
            // page to place.
            RxBus.getDefault()
                    .post(new ChangeFragmentInMultiLineDirectionEventArgs(navInfo, subNavItem,
                            fragment, R.id.rl_living_near_locate_container,
                            5, true, "LivingSubNavFragment"));
        } else if (key.equals("LIVE_CORE_SEND_LIVE_UIDS")) {
            ILiveCoreProtocol.SendEverSeenLiveUidsReq req = new ILiveCoreProtocol.SendEverSeenLiveUidsReq();
            req.imei = TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext());
            req.biz = intent.getStringExtra("biz");

            // The "uids" extra must be a serializable ArrayList<Long>; each entry is converted to
            // Uint64 for the protocol request, so an empty list sends an empty uid list.
            ArrayList<Long> uids = (ArrayList<Long>) intent.getSerializableExtra("uids");
            List<Uint64> ids = new ArrayList<Uint64>();
            for (int index = 0; index < uids.size(); index++) {
                ids.add(Uint64.toUInt(uids.get(index)));
            }

            req.uids = ids;
            // moduleId is sent as a string, defaulting to "0" when the extra is missing.
            req.extendInfo.put("moduleId", String.valueOf(intent.getIntExtra("moduleId", 0)));
            req.extendInfo.put("mac", CommonParamUtil.getMac());
            req.extendInfo.put("type", intent.getStringExtra("type"));
            // The request is only sent when the entertainment core is available; otherwise it is
            // built and discarded.
            if (ICoreManagerBase.getEntCore() != null) {
                ICoreManagerBase.getEntCore().send(req);
            }
        } else if (key.equals("SEND_NOTICE_REQUEST")) { //获取直播通知
            sendNoticeRequest();
        } else if (key.equals("LIVING_PAGER_FRAGMENT_RESUME")) { //直播列表刷新
            // The first resume creates the layout and checks channel state 500 ms later on the
            // main thread; later resumes check at once, until ACTIVITY_ONDESTROY clears the field.
            if (mChannelLivingLayout == null) {
                mChannelLivingLayout = new ChannelLivingLayout(activity);
                YYTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mChannelLivingLayout != null) {
                            mChannelLivingLayout.checkChannelState();
                        }
                    }
                }, 500);
            } else {
                mChannelLivingLayout.checkChannelState();
            }

            // The booked-anchor living count is requested only for a logged-in user whose tips
            // have not yet been shown.
            if (LoginUtil.isLogined() && !CoreFactory.getCore(ISubscribeCore.class).queryBookAnchorLivingTipsShowState()) {
                CoreFactory.getCore(ISubscribeCore.class).queryBookAnchorLivingNumReq(LoginUtil.getUid());
            }
        } else if (key.equals("SET_HOME_LIVE_NEARBY_SELECTED_LOCATION")) { //定位选择
            NearCoreImpl.get().setHomeLiveNearBySelectedLocation(intent.getStringExtra("name"), intent.getStringExtra("code"));
        } else if (key.equals("LOAD_PLUGIN_BY_ID")) {
            final String pluginId = intent.getStringExtra("pluginId");
            // An already active plugin is reported as loaded at once; otherwise activation is
            // started with the value 1 and the result is dispatched as LoadPluginByIdReqAction
            // once it arrives.
            if (!CustomPluginManager.INSTANCE.checkPluginIsActive(pluginId)) {
                disposable = CustomPluginManager.INSTANCE.activePlugin(pluginId, 1)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isActive) throws Exception {
                                MLog.debug(TAG, "[getItem] activePluginWithDownload isActive = " + isActive);
                                if (isActive) {
                                    YYStore.INSTANCE.dispatch(new LoadPluginByIdReqAction(true, pluginId));
                                } else {
                                    YYStore.INSTANCE.dispatch(new LoadPluginByIdReqAction(false, pluginId));
                                }
                                if (disposable != null && disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        }, RxUtils.errorConsumer(TAG));

            } else {
                YYStore.INSTANCE.dispatch(new LoadPluginByIdReqAction(true, pluginId));
            }
        } else if (key.equals("NAV_TO_LINK")) {
            // Reports the ad id to the third-party monitor with both flags false and the source
            // "mobile-start".
            CoreFactory.getCore(IAdPosMonitorCore.class).reportTo3rd(intent.getStringExtra("EXTRA_AD_ID"),
                    false, false, "mobile-start");
        } else if (key.equals("LIVE_CORE_SEND_LIVE_UIDS")) {
            if (CoreManager.getCore(ISlipChannelCore.class) != null) {
                CoreManager.getCore(ISlipChannelCore.class).sendLiveUids((ArrayList<Long>) intent
                        .getSerializableExtra("uids"), intent.getStringExtra(
                        "biz"), intent.getIntExtra("moduleId", 0), intent.getStringExtra("type"));
            }
        } else if (key.equals("UPDATE_VERSION")) {
            String command = intent.getStringExtra("command");
            // "checkInit" always replaces any existing helper with a new one bound to the given
            // activity, destroying the old one first.
            if ("checkInit".equals(command)) {
                if (mVersionUpdateHelper != null) {
                    mVersionUpdateHelper.onDestroy();
                    mVersionUpdateHelper = null;
                }
                mVersionUpdateHelper = new VersionUpdateHelper(activity);
            } else if (mVersionUpdateHelper == null) {
                mVersionUpdateHelper = new VersionUpdateHelper(activity);
            } else if ("checkAutoUpdate".equals(command)) {
                mVersionUpdateHelper.checkAutoUpdate();
            } else if ("checkNotifyUpdate".equals(command)) {
                mVersionUpdateHelper.checkNotifyUpdate();
            } else if ("checkUpdate".equals(command)) {
                mVersionUpdateHelper.checkUpdate();
            } else if ("checkForceUpdate".equals(command)) {
                mVersionUpdateHelper.checkForceUpdate();
            } else if ("Destroy".equals(command)) {
                if (mVersionUpdateHelper != null) {
                    mVersionUpdateHelper.onDestroy();
                    mVersionUpdateHelper = null;
                }
            }
        }
    }

    private void checkContinueRecharge(final Activity activity) {
        // The dialog appears only while this flag is set; both buttons clear it, so it is offered
        // once per stored recharge.
        if (CommonPref.instance().getBoolean(PREF_IS_ALIAPY_LARGE_AMOUNT_RECHARGE, false)) { //恢复支付宝充值
            final DialogLinkManager dialogLinkManager = new DialogLinkManager(activity);
            // DialogLinkManager is created per call and shows an OK/cancel dialog; the arguments
            // after the texts pass the cancel color and two false flags to OkCancelDialog.
            dialogLinkManager.showDialog(new OkCancelDialog(activity.getString(R.string.str_whether_continue_recharge),
                    activity.getString(R.string.str_continue_recharge_yes),
                    0,
                    activity.getString(R.string.str_continue_recharge_no),
                    activity.getResources().getColor(R.color.common_color_12),
                    false,
                    false,
                    new OkCancelDialogListener() {
                        @Override
                        public void onCancel() {
                            // Declining clears the flag and logs event 0701 with label 06.
                            CommonPref.instance().putBoolean(PREF_IS_ALIAPY_LARGE_AMOUNT_RECHARGE, false);
                            //放弃充值或关闭窗口 0701 06
                            ((IHiidoStatisticCore) CoreFactory.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "0701", "06");
                        }

                        @Override
                        public void onOk() {
                            ((IPullPayPageAction)CoreFactory.getCore(IPullPayPageAction.class)).toRechargeActivity(activity, true);
                            // The flag is cleared after opening the recharge page, and event 0701
                            // with label 05 is logged.
                            CommonPref.instance().putBoolean(PREF_IS_ALIAPY_LARGE_AMOUNT_RECHARGE, false);
                            //继续充值 0701 05
                            ((IHiidoStatisticCore) CoreFactory.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "0701", "05");
                        }
                    }));
            //弹窗 0701 04
            ((IHiidoStatisticCore) CoreFactory.getCore(IHiidoStatisticCore.class)).sendEventStatistic(LoginUtil.getUid(), "0701", "04");
        }
    }

    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        // Shared with delayTask's auto-login branch so both paths fetch business red dots and live
        // notices the same way.
        requestBusinessRedDot();
    }

    private void requestBusinessRedDot() {
        if (CoreFactory.getCore(IDelayShowCore.class) != null) {
            CoreFactory.getCore(IDelayShowCore.class).requestBusinessRedDot();
        }
        // Goes through the debounced subject, so a login right after startup does not send two
        // notice requests.
        sendNoticeRequest();
    }


    @BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        if (CoreFactory.getCore(IDelayShowCore.class) != null) {
            CoreFactory.getCore(IDelayShowCore.class).onLogout();
        }
    }

    @BusEvent
    public void homeActivityStateChanged(HostLifeCircleEvent changedEventArgs) {
        MLog.info(TAG, "changedEventArgs:" + changedEventArgs.getMState());
        if (changedEventArgs.getMState().equals("ACTIVITY_ONDESTROY")) {
            // Unregistering and nulling both processors lets initBookCheckProcessor register fresh
            // ones on the next ACTIVITY_ONSTART; the sound report processor is left registered.
            if (mPIsReservationReqActionProcessor != null) {
                YYStore.INSTANCE.unregisterProcessor(mPIsReservationReqActionProcessor);
                mPIsReservationReqActionProcessor = null;
            }

            if (mBookCheckProcessor != null) {
                YYStore.INSTANCE.unregisterProcessor(mBookCheckProcessor);
                mBookCheckProcessor = null;
            }
            if (CoreFactory.getCore(IDelayShowCore.class) != null) {
                CoreFactory.getCore(IDelayShowCore.class).unregisterAppReceiver();
                CoreFactory.getCore(IDelayShowCore.class).discoveryRemove();
                CoreFactory.getCore(IDelayShowCore.class).removeNotifyMessage();
            }
            if (ICoreManagerBase.getCore(IPayCore.class) != null) {
                ((IPayCore) ICoreManagerBase.getCore(IPayCore.class)).resetAliPayContext();
            }
            RefreshTimer.saveMainActivityStatus(true);
            CoreFactory.getCore(ISubscribeCore.class).updateBookAnchorLivingTipsShowState(false);
            // Dropped so the next LIVING_PAGER_FRAGMENT_RESUME builds a new layout for the new
            // activity.
            mChannelLivingLayout = null;
        } else if (changedEventArgs.getMState().equals("ACTIVITY_ONPAUSE")) {
            RefreshTimer.saveMainActivityStatus(false);
            // The pause time stored here is what the debounced notice consumer compares with
            // TIME_INTERVAL to decide between an immediate and a normal request.
            CoreManager.getCore(ILivePushCore.class).removeNoticeReq();
            CoreManager.getCore(ILivePushCore.class).setTime(System.currentTimeMillis());
            CommonPref.instance().putBoolean("isAllowShowVipDialog", false);
            if (CoreFactory.getCore(IDelayShowCore.class) != null) {
                CoreFactory.getCore(IDelayShowCore.class).removeNotifyMessage();
            }
        } else if (changedEventArgs.getMState().equals("ACTIVITY_ONRESUME")) {
            // Resume re-checks a pending recharge with whatever the activity manager reports as
            // the main activity.
            checkContinueRecharge((Activity) YYActivityManager.INSTANCE.getMainActivity());
            RefreshTimer.saveMainActivityStatus(true);
            checkNotifyCenterUpdate();
        } else if (changedEventArgs.getMState().equals("ACTIVITY_ONSTART")) {
            // Registers the YYStore processors; repeated starts add nothing because each one is
            // created only when its field is null.
            initBookCheckProcessor();
            SmallProxy.startAction(new Intent(SEARCH_HOTKEY_START), YYActivityManager.INSTANCE.getCurrentActivity());
        }
    }

    /**
     * Converts the server status map to event id to booked flag; a null map gives null, and a
     * status of exactly 1 means true, e.g. {7:1, 9:0} becomes {7=true, 9=false}.
     */
    private HashMap<Integer, Boolean> parsePredictionStateRsp(Map<Uint32, Uint32> map) {
        if (map == null) {
            return null;
        }
        HashMap<Integer, Boolean> eventStateMap = new HashMap();
        int eventId;
        boolean state;
        for (Uint32 key :
                map.keySet()) {
            state = map.get(key).intValue() == 1 ? true : false;
            eventId = key.intValue();
            eventStateMap.put(eventId, state);
        }

        return eventStateMap;
    }

    /**
     * Two minutes in milliseconds, 120000, compared with SystemClock.elapsedRealtime so wall-clock
     * changes do not affect the throttle.
     */
    private static final long Check_Notify_Center_Interval = 2 * 60 * 1000;
    /**
     * Static, so the throttle is shared by every instance; starting at 0, a call passes once
     * elapsedRealtime is at least 120000.
     */
    private static long mCheckNotifyCenterUpdateTime;
    /**
     * 刷新通知中心：仅在登录时刷新，两次刷新至少间隔两分钟
     */

    private void checkNotifyCenterUpdate() {
        // Calls inside the window return early; e.g. a refresh at 500000 blocks until 620000.
        if (SystemClock.elapsedRealtime() - mCheckNotifyCenterUpdateTime <
                Check_Notify_Center_Interval) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "checkNotifyCenterUpdate left time = " + (SystemClock.elapsedRealtime() - mCheckNotifyCenterUpdateTime));
            }
            return;
        }

        // The timestamp is taken only when a refresh really happens, so calls while logged out do
        // not start the two-minute window.
        if (LoginUtil.isLogined()) {
            mCheckNotifyCenterUpdateTime = SystemClock.elapsedRealtime();
            MessageNotifyMgr.INSTANCE.refresh();
            MLog.info(TAG, "checkNotifyCenterUpdate MessageNotifyManager refresh..");
        }
    }


    @BusEvent
    public void handlerNewUnreadMsgEntranceCount(@NonNull NewUnreadMsgEntranceCountEventArgs args) {

        if (CoreFactory.getCore(IDelayShowCore.class) != null) {
            // Passes the strong and weak unread counts on to the delay-show core, which owns the
            // entrance badge display.
            CoreFactory.getCore(IDelayShowCore.class).onNewUnreadMsgEntranceCount(args.getIntStrongCount(), args.getIntWeakCount());
        }
    }

    @BusEvent
    public void handlerNotifyMsgUpdate(@NonNull OnNotifyMsgUpdate onNotifyMsgUpdate) {
        MLog.info(TAG, "accept -- onNotifyMsgUpdate error=" + onNotifyMsgUpdate.getError());
        // Only a successful update, with no error, triggers a red-dot query.
        if (onNotifyMsgUpdate.getError() == null) {
            if (CoreFactory.getCore(IDelayShowCore.class) != null) {
                CoreFactory.getCore(IDelayShowCore.class).queryNotifyRedDot();
            }
        }
    }

    @BusEvent
    public void onCouponRedPointChange(ICouponRedPointClient_onCouponRedPointChange_EventArgs busEventArgs) {
        int value = busEventArgs.getValue();
        MLog.info(TAG, "onCouponRedPointChange : " + value);
        // Only a positive coupon count refreshes the tips view; zero or negative values are
        // ignored.
        if (value > 0) {
            if (CoreFactory.getCore(IDelayShowCore.class) != null) {
                CoreFactory.getCore(IDelayShowCore.class).updateUnreadNotifyTipsView();
            }
        }
    }

    @BusEvent
    public void onNobleOverDue(IEntIdentityClient_onNobleOverDue_EventArgs busEventArgs) {
        int result = busEventArgs.getResult();
        long userid = busEventArgs.getUserid();
        int isOverdue = busEventArgs.getIsOverdue();
        String overTime = busEventArgs.getOverTime();
        String nowTime = busEventArgs.getNowTime();
        int renewNum = busEventArgs.getRenewNum();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "onNobleOverDue result=" + result + ",uid=" + userid + ",isOverdue=" + isOverdue
                    + ",overtime=" + overTime + ",nowtime=" + nowTime + ",renewNum=" + renewNum);
        }

        // Applies only to a successful result for the logged-in user; overTime and nowTime are
        // parsed as seconds, and a non-numeric string makes parseLong throw.
        if (result == 0 && LoginUtil.getUid() == userid) {
            long ot = Long.parseLong(overTime);
            long nt = Long.parseLong(nowTime);
            if (isOverdue == 0) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug("hsj", "overTime=" + TimeUtils.getTimeStringFromMillis(ot * 1000) + ",nowTime=" + TimeUtils.getTimeStringFromMillis(nt * 1000));
                }
                // The window is 7 * 24 * 3600 = 604800 seconds, so noble status ending within the
                // next week qualifies; e.g. ot - nt = 86400 (one day) updates the tips, while 0 or
                // 700000 does not.
                if ((ot - nt) > 0 && (ot - nt) <= 7 * 24 * 3600) {
                    // The tips view is refreshed only if the "me" entry has not been clicked
                    // according to both the live plugin core and the delay-show core.
                    if (ICoreManagerBase.getCore(ILivePluginCore.class) != null
                            && !((ILivePluginCore) ICoreManagerBase.getCore(ILivePluginCore.class)).checkHasClick("click_type_me")) {
                        if (CoreFactory.getCore(IDelayShowCore.class) != null && !((IDelayShowCore) CoreFactory.getCore(IDelayShowCore.class)).isClickMeRedDot()) {
                            ((IDelayShowCore) CoreFactory.getCore(IDelayShowCore.class)).updateUnreadNotifyTipsView();
                        }
                    }
                }
            }
        }
    }

    @BusEvent
    public void onAllTloveAnchor(ITrueLoveClient_onAllTloveAnchor_EventArgs busEventArgs) {
        Uint32 result = busEventArgs.getResult();
        long uid = busEventArgs.getUid();
        Map<Uint32, TrueLoveInfo.TrueLoveUserData> mAnchorList = busEventArgs.getMAnchorList();
        Map<String, String> extendInfo = busEventArgs.getExtendInfo();
        MLog.info(TAG, "onAllTloveAnchor,result=" + result.intValue() + ",uid=" + uid
                + ",mAchorList=" + mAnchorList.size() + ",extendInfo=" + extendInfo);


        // Events for other users are ignored; a missing "type" key is treated as an empty string.
        if (uid == LoginUtil.getUid()) {
            String type = extendInfo.get("type") == null ? "" : extendInfo.get("type");
            if (CoreFactory.getCore(IDelayShowCore.class) != null) {
                ((IDelayShowCore) CoreFactory.getCore(IDelayShowCore.class)).showDueTime(mAnchorList);
            }
            // Type "1" means the event also asks to follow the anchor in "anchorid"; the id must
            // be a parseable long and the user still logged in.
            if (type.equals("1")) {
                String strAnchorUid = extendInfo.get("anchorid"); //需要收藏的主播uid
                if (!StringUtils.isEmptyString(strAnchorUid)) {
                    if (LoginUtil.isLogined()) {
                        long anchorId = Long.parseLong(strAnchorUid);
                        ((ISubscribeCore) CoreFactory.getCore(ISubscribeCore.class)).subscribe(anchorId);
                    }
                }
            }
        }

    }

    @BusEvent
    public void onTaskAwardRedDotState(ICavalierClient_onTaskAwardRedDotState_EventArgs busEventArgs) {
        boolean isShow = busEventArgs.getIsShow();
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "refreshMeRedDot onTaskAwardRedDotState isShow = " + isShow);
        }
        // Only a show state refreshes the tips view; hiding is left to the delay-show core.
        if (isShow) {
            if (CoreFactory.getCore(IDelayShowCore.class) != null) {
                CoreFactory.getCore(IDelayShowCore.class).updateUnreadNotifyTipsView();
            }
        }
    }

    @BusEvent
    public void onShoppingRedDotStatus(ShoppingRedDotStatusEvent event) {
        if (CoreFactory.getCore(IDelayShowCore.class) != null) {
            CoreFactory.getCore(IDelayShowCore.class).updateUnreadNotifyTipsView();
        }
    }

    @BusEvent
    public void onHasConfigureRedDot(ConfigureRedDotStatusEvent event) {
        if (CoreFactory.getCore(IDelayShowCore.class) != null) {
            CoreFactory.getCore(IDelayShowCore.class).updateUnreadNotifyTipsView();
        }
    }


    @BusEvent
    public void onShowFreeDataErrorNotice(IFreeDataServiceCallback_onShowFreeDataErrorNotice_EventArgs busEventArgs) {
        // Uses the main activity for both the dialog and its button text, so this event needs that
        // activity to exist.
        final String message = busEventArgs.getMessage();
        final DialogLinkManager dialogManager = new DialogLinkManager(YYActivityManager.INSTANCE.getMainActivity());
        dialogManager.showDialog(new OkDialog(message, YYActivityManager.INSTANCE.getMainActivity().getString(R.string.str_i_know), 0, false, new OkDialogListener() {
            @Override
            public void onOk() {
                // The single button only dismisses the dialog through the same manager that showed
                // it.
                dialogManager.dismissDialog();
            }
        }));
    }

    private Disposable disposable;
    /**
     * Every notice request path pushes into this subject; the constructor's debounced subscriber
     * is the only consumer.
     */
    private PublishSubject<String> mSubject = PublishSubject.create();
    private Processor<BookCheckAction, BookCheckRsp> mBookCheckProcessor;
    /**
     * Registered once in initBookCheckProcessor and, unlike the other two processors, not
     * unregistered on ACTIVITY_ONDESTROY.
     */
    private Processor<SoundPlayReportReqAction, Flowable<Boolean>> mSoundPlayReportProcessor;

    /**
     * Shared by the book and unbook requests, so a newer request replaces the reference to the
     * earlier subscription.
     */
    private Disposable updatePredictionRspFlowableDisposable;
    private Processor<PIsReservationReqAction, Observable<HashMap<Integer, Boolean>>> mPIsReservationReqActionProcessor;
    /**
     * True until the first debounced notice request, which is then made immediately regardless of
     * the stored pause time.
     */
    private boolean isFirst = true;

    public void sendNoticeRequest() {
        // The payload is irrelevant; the emission only signals the debounced consumer.
        mSubject.onNext("");
    }

    @BusEvent
    public void removeNoticeRequest(ILivePushClient_removeNoticeRequest_EventArgs busEventArgs) {
        removeNoticeRequest();
    }

    private void removeNoticeRequest() {
        // Does nothing while logged out or before LiveNoticeController exists.
        if (LoginUtil.isLogined() && LiveNoticeController.getInstance() != null) {
            LiveNoticeController.getInstance().removeRequest();
            MLog.info(TAG, "removeNoticeRequest");
        }
    }


    private void initBookCheckProcessor() {
        if (mSoundPlayReportProcessor == null) {
            // Answers SoundPlayReportReqAction by sending uid and url through ILiveCore and
            // mapping the response to a Flowable<Boolean>.
            mSoundPlayReportProcessor = new Processor<SoundPlayReportReqAction, Flowable<Boolean>>() {
                @androidx.annotation.NonNull
                @Override
                public Class<SoundPlayReportReqAction> getActionClass() {
                    return SoundPlayReportReqAction.class;
                }

                @Nullable
                @Override
                public Flowable<Boolean> process(SoundPlayReportReqAction action) {
                    SoundPlay.SoundPlayReportReq soundPlayReportReq = new SoundPlay.SoundPlayReportReq();
                    soundPlayReportReq.uid = action.getUid();
                    soundPlayReportReq.uri = action.getUrl();
                    MLog.info(TAG, "soundPlayReportReq: uid：" + action.getUid());
                    return CoreManager.getCore(ILiveCore.class).sendSoundReport(soundPlayReportReq)
                            .flatMap(new Function<SoundPlay.SoundPlayReportResp, Publisher<Boolean>>() {
                                @Override
                                public Flowable<Boolean> apply(SoundPlay.SoundPlayReportResp soundPlayReportResp) throws Exception {
                                    MLog.info(TAG, "soundPlayReportResp.result: " + soundPlayReportResp.result);
                                    if (soundPlayReportResp.result.contains("")) {
                                        return Flowable.just(new Boolean(true));
                                    }
                                    return Flowable.just(new Boolean(false));
                                }
                            });
                }
            };
            YYStore.INSTANCE.registerProcessor(mSoundPlayReportProcessor);
        }
        if (null == mPIsReservationReqActionProcessor) {
            // Answers PIsReservationReqAction by requesting prediction state for the action's
            // event ids and converting the status map through parsePredictionStateRsp.
            mPIsReservationReqActionProcessor = new Processor<PIsReservationReqAction, Observable<HashMap<Integer, Boolean>>>() {
                @androidx.annotation.NonNull
                @Override
                public Class<PIsReservationReqAction> getActionClass() {
                    return PIsReservationReqAction.class;
                }

                @Nullable
                @Override
                public Observable<HashMap<Integer, Boolean>> process(PIsReservationReqAction action) {
                    return CoreManager.getCore(ILiveCore.class).
                            requestPredictionStateRx(action.getMEventIds())
                            .map(new Function<ILiveCoreProtocol.PredictionStateRsp, HashMap<Integer, Boolean>>() {
                                @Override
                                public HashMap<Integer, Boolean> apply(ILiveCoreProtocol.PredictionStateRsp predictionStateRsp) throws Exception {
                                    return parsePredictionStateRsp(predictionStateRsp.statusMap);
                                }
                            }).toObservable();
                }
            };
            YYStore.INSTANCE.registerProcessor(mPIsReservationReqActionProcessor);
        }
        if (null == mBookCheckProcessor) {
            // Handles a book toggle: isFollow true means cancel, false means book; calendarStatus
            // 1 adds or deletes a calendar event first, and the server request goes out only if
            // calendar permission was granted or not needed.
            mBookCheckProcessor = new Processor<BookCheckAction, BookCheckRsp>() {
                @androidx.annotation.NonNull
                @Override
                public Class<BookCheckAction> getActionClass() {
                    return BookCheckAction.class;
                }

                @Nullable
                @Override
                public BookCheckRsp process(final BookCheckAction action) {
                    final HomeItemInfo itemInfo = action.getItemInfo();
                    if (itemInfo.isFollow) {  //取消预约
                        if (itemInfo.calendarStatus == 1) { //开启了日历提醒
                            CalenderUtils.deleteCalendarEvent(YYActivityManager.INSTANCE.getMainActivity(), itemInfo.calendarTitle, new CalenderUtils.CalenderPermissionCallBack() {
                                @Override
                                public void allowCalenderPermission(boolean isAllow) {
                                    if (isAllow) {
                                        onCancelSubcribbeNotifyMessage(action, itemInfo);
                                    }
                                }
                            });
                        } else {
                            onCancelSubcribbeNotifyMessage(action, itemInfo);
                        }
                    } else {  //添加预约
                        if (itemInfo.calendarStatus == 1) { //开启了日历提醒
                            CalenderUtils.addCalendarEvent(YYActivityManager.INSTANCE.getMainActivity(), itemInfo.calendarTitle, itemInfo.calendarUrl, itemInfo.timeStart, new CalenderUtils.CalenderPermissionCallBack() {
                                @Override
                                public void allowCalenderPermission(boolean isAllow) {
                                    if (isAllow) {   //允许授权 或者 不需要授权
                                        onUpdatePredictionStateResult(action, itemInfo);
                                    }
                                }
                            });
                        } else {
                            onUpdatePredictionStateResult(action, itemInfo);
                        }
                    }
                    // The processor answers with null; the real outcome reaches callers later as a
                    // BookRspEventArgs posted on RxBus.
                    return null;
                }
            };
            YYStore.INSTANCE.registerProcessor(mBookCheckProcessor);
        }

    }


    /**
     * Cancels the booking notification first; only on success is the unbook request sent,
     * otherwise code -2 is posted for the event with isFollow false.
     */
    private void onCancelSubcribbeNotifyMessage(final BookCheckAction action, final HomeItemInfo itemInfo) {
        SubscribedNotify.instance().cancelSubcribedNotifyMessage(YYActivityManager.INSTANCE.getMainActivity(), SubscribedNotify.TYPE.Booking,
                new SubscribedNotify.CancelSubcribedCallback() {
                    @Override
                    public void callBack(boolean isOk) {
                        if (isOk) {
                            onBookRspOk(action, itemInfo);
                        } else {
                            RxBus.getDefault().post(new BookRspEventArgs(new BookCheckRsp(-2, itemInfo.eventId, false)));
                        }
                    }
                });
    }

    /**
     * 请求预约，结果在回调中处理
     */

    private void onUpdatePredictionStateResult(final BookCheckAction action, final HomeItemInfo itemInfo) {
        //预约
        LivingStatisticUtils.INSTANCE.sendStatisticForModule(action.getPageId(),
                1002,
                action.getModuleId(),
                "0003");
        // Sends the book request with KEY_ACT_ORDER after logging statistic 1002/"0003" for the
        // action's page and module.
        Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> pReservationProgramRspFlowable = CoreFactory.getCore(ILiveCore.class).updatePredictionStateRx(itemInfo.eventId,
                ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER);
        updatePredictionRspFlowableDisposable = pReservationProgramRspFlowable.subscribe(new Consumer<ILiveCoreProtocol.UpdatePredictionStateRsp>() {
            @Override
            public void accept(@NonNull ILiveCoreProtocol.UpdatePredictionStateRsp updatePredictionStateRsp) throws Exception {
                // A result of 0 counts as success and is forwarded with the same event id and act.
                onUpdatePredictionStateResult(updatePredictionStateRsp.result.intValue() == 0, itemInfo.eventId,
                        ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER, action);

                if (updatePredictionRspFlowableDisposable != null) {
                    if (updatePredictionRspFlowableDisposable.isDisposed()) {
                        updatePredictionRspFlowableDisposable.dispose();
                    }
                }
            }
        }, RxUtils.errorConsumer(TAG));
    }

    private void onBookRspOk(final BookCheckAction action, final HomeItemInfo itemInfo) {
        //取消预约
        LivingStatisticUtils.INSTANCE.sendStatisticForModule(action.getPageId(),
                1002,
                action.getModuleId(),
                "0006");
        // Sends the unbook request with KEY_ACT_DISORDER after logging statistic 1002/"0006".
        Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> updatePredictionRspFlowable = CoreFactory.getCore(ILiveCore.class).updatePredictionStateRx(itemInfo.eventId,
                ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_DISORDER);
        updatePredictionRspFlowableDisposable = updatePredictionRspFlowable.subscribe(new Consumer<ILiveCoreProtocol.UpdatePredictionStateRsp>() {
            @Override
            public void accept(@NonNull ILiveCoreProtocol.UpdatePredictionStateRsp updatePredictionStateRsp) throws Exception {
                onUpdatePredictionStateResult(updatePredictionStateRsp.result.intValue() == 0, itemInfo.eventId,
                        ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_DISORDER, action);

                if (updatePredictionRspFlowableDisposable != null) {
                    if (updatePredictionRspFlowableDisposable.isDisposed()) {
                        updatePredictionRspFlowableDisposable.dispose();
                    }
                }
            }
        }, RxUtils.errorConsumer(TAG));
    }


    /**
     * Turns a server reply into a BookCheckRsp: 0 with the new follow state on success, -1 on
     * failure.
     */
    private void onUpdatePredictionStateResult(boolean success, int eventId, Uint32 act, BookCheckAction action) {
        MLog.debug(TAG, "[onUpdatePredictionStateResult] success = " + success + ", eventId = " + eventId + ", act = " + act);
        if (success) {
            // A success for an event outside the action's event id list, or with an empty list,
            // posts nothing.
            if (FP.empty(action.getMEventIds()) || !action.getMEventIds().contains(Integer.valueOf(eventId))) {
                return;
            }
            ArrayList<HomeItemInfo> mData = action.getData();
            if (mData.size() == 0) {
                return;
            }
            // Only the first item with a matching eventId is updated and reported; its isFollow is
            // set true for ORDER and false for DISORDER, and the booking success notice is shown
            // for ORDER only.
            for (int i = 0; i < mData.size(); i++) {
                HomeItemInfo info = mData.get(i);
                if (info.eventId != eventId) {
                    continue;
                }
                info.isFollow = ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER.equals(act);
                if (ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER.equals(act)) {
                    //设置预约成功提示框
                    SubscribedNotify.instance().subcribedSuceefulNotifyMessage(YYActivityManager.INSTANCE.getMainActivity(), SubscribedNotify.TYPE.Booking);
                }
                RxBus.getDefault().post(new BookRspEventArgs(new BookCheckRsp(0, info.eventId, info.isFollow)));
                break;
            }
        } else {
            RxBus.getDefault().post(new BookRspEventArgs(new BookCheckRsp(-1, eventId, false)));
        }
    }


    /**
     * Set elsewhere when a recharge is pending; checkContinueRecharge reads it and clears it on
     * either dialog choice.
     */
    public static final String PREF_IS_ALIAPY_LARGE_AMOUNT_RECHARGE = "pref_is_alipay_large_amount_recharge";
    private ChannelLivingLayout mChannelLivingLayout;
    private EventBinder mEventBinder;

    @SuppressLint("CheckResult")
    private void getHomeHighLightConfig() {
        Publess.of(HomepageHighlightConfig.class).pull().subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HomepageHighlightConfig>() {
                    @Override
                    public void accept(HomepageHighlightConfig config) throws Exception {
                        MLog.debug(TAG, "HomepageHighlightConfig:" + config);
                        // Stores the highlight limit count and interval seconds for the home page
                        // to read from CommonPref.
                        CommonPref.instance().putInt("home_hl_limit_count", config.getCount());
                        CommonPref.instance().putLong("home_hl_interval_time", config.getSeconds());
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    @SuppressLint("CheckResult")
    private void getSatelliteSwitchConfig() {
        Publess.of(SatelliteSwitch.class).pull().subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SatelliteSwitch>() {
                    @Override
                    public void accept(SatelliteSwitch satelliteSwitch) throws Exception {
                        // Stores the raw switch int under "SatelliteConfig" without interpreting
                        // it.
                        CommonPref.instance().putInt("SatelliteConfig", satelliteSwitch.mSwitch);
                    }
                }, RxUtils.errorConsumer(TAG));
    }
    
    @SuppressLint("CheckResult")
    private void getSafeCenterConfig() {
        Publess.of(SafeCenterConfig.class).pull().subscribeOn(Schedulers.io())
                .subscribe(new Consumer<SafeCenterConfig>() {
                    @Override
                    public void accept(SafeCenterConfig safeCenterConfig) throws Exception {
                        MLog.info(TAG, "getSafeCenterConfig" + safeCenterConfig);
                        // Stores whether third-party accounts may be unbound as the int from the
                        // config.
                        CommonPref.instance().putInt("UNBIND_THIRD_SWITCH", safeCenterConfig.getCanUnbindThird());
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    @SuppressLint("CheckResult")
    private void getHotValueListConfig() {
        // The pair's first value is the switch and the second the url; both are posted together so
        // the popularity entry can update.
        ICoreManagerBase.getCore(IHotValueCore.class).requestSwitch("1").subscribeOn(Schedulers.io()).subscribe(new Consumer<Pair<Integer, String>>() {
            @Override
            public void accept(Pair<Integer, String> info) throws Exception {
                RxBus.getDefault().post(new OnNotifyPopularityEntryUpdateEvent(info.getFirst(), info.getSecond()));
                MLog.info(TAG, "getHotValueListConfig info switch:%s  url:%s", info.getFirst(), info.getSecond());
            }
        }, RxUtils.errorConsumer(TAG));
    }

    @SuppressLint("CheckResult")
    private void getHeatValueConfig() {
        Publess.of(HeatValueConfig.class).pull().subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HeatValueConfig>() {
                    @Override
                    public void accept(HeatValueConfig heatValueConfig) throws Exception {
                        MLog.info(TAG, "" + heatValueConfig);
                        // -1 leaves the stored ENABLE_HEAT_VALUE untouched; any other value
                        // replaces it.
                        if (heatValueConfig.getHeatSwitch() != -1) {
                            CommonPref.instance().putInt("ENABLE_HEAT_VALUE", heatValueConfig.getHeatSwitch());
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    @SuppressLint("CheckResult")
    private void getTeenagersConfig() {
        Publess.of(TeenagersModeConfig.class).pull().subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TeenagersModeConfig>() {
                    @Override
                    public void accept(TeenagersModeConfig teenagersModeConfig) throws Exception {
                        MLog.info(TAG, "" + teenagersModeConfig);
                        // Teen mode is on only for the exact string "1"; the five tip texts are
                        // forwarded unchanged to the young-manager core.
                        boolean isOpen = "1".equals(teenagersModeConfig.getYoungModeSwitch());
                        IHomePageDartsApi.getCore(IYoungManagerCore.class).markYoungSwitch(isOpen);
                        IHomePageDartsApi.getCore(IYoungManagerCore.class).markDialogText(
                                teenagersModeConfig.getHomeTeenagersModeTips(),
                                teenagersModeConfig.getOpenTeenagersModeTips(),
                                teenagersModeConfig.getTimeOutTeenagersModeTips(),
                                teenagersModeConfig.getBanTeenagersModeTips(),
                                teenagersModeConfig.getTeenagersModeContents());
                    }
                }, RxUtils.errorConsumer(TAG));
    }
    
    @SuppressLint("CheckResult")
    private void getMenuStat() {
        IKeepliveAction iKeepliveAction = CoreFactory.getCore(IKeepliveAction.class);
        if (iKeepliveAction != null) {
            iKeepliveAction.systemMenuKillLetGo();
        }
    }
    
    @SuppressLint("CheckResult")
    private void getNetworkStatConfig() {
        // Debug builds with DEBUG_TEST_IPV6 set skip the pull, so the monitor keeps its current
        // report strategy.
        if (BasicConfig.getInstance().isDebuggable() && CommonPref.instance().getBoolean("DEBUG_TEST_IPV6", false)) {
            return;
        }
        Publess.of(YapmConfig.class).pull().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new Consumer<YapmConfig>() {
                    @Override
                    public void accept(YapmConfig yapmConfig) throws Exception {
                        // reportOnAnyFailed is fixed to true while active, needyyp and the
                        // success-rate sample come from the config; the strategy is applied to the
                        // monitor and also saved as JSON.
                        ReportStrategy reportStrategy = new ReportStrategy.Builder()
                                .canReport(yapmConfig.getActive() == 1)
                                .needyyp(yapmConfig.getNeedyyp())
                                .reportOnAnyFailed(true)
                                .reportOnSuccessRate(yapmConfig.getSample())
                                .build();
                        YocksMonitor.INSTANCE.setReportStrategy(reportStrategy);
                        CommonPref.instance().put("yapm_common_config_value", new Gson().toJson(reportStrategy));
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    @SuppressLint("CheckResult")
    private void getBadgeTipsConfig() {
        Publess.of(BadgeTipsConfig.class).pull()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<BadgeTipsConfig>() {
                    @Override
                    public void accept(BadgeTipsConfig config) throws Exception {
                        String yule1 = config.getYule1();
                        // Each badge tip field is saved only when non-null, so a missing field
                        // keeps the previously stored string.
                        if (yule1 != null) {
                            MLog.debug("BadgeTipsManager", "[savePublessConfig] yule1: " + yule1);
                            CommonPref.instance().putString("badgetips_yule1", yule1);
                        }
                        String yule2 = config.getYule2();
                        if (yule2 != null) {
                            MLog.debug("BadgeTipsManager", "[savePublessConfig] yule2: " + yule2);
                            CommonPref.instance().putString("badgetips_yule2", yule2);
                        }
                        String qita1 = config.getQita1();
                        if (qita1 != null) {
                            MLog.debug("BadgeTipsManager", "[savePublessConfig] qita1: " + qita1);
                            CommonPref.instance().putString("badgetips_qita1", qita1);
                        }
                        String stationPush = config.getStationPush();
                        if (stationPush != null) {
                            MLog.debug("BadgeTipsManager", "[savePublessConfig] stationPush: " + stationPush);
                            CommonPref.instance().putString("badgetips_stationPush", stationPush);
                        }
                    }
                }, RxUtils.errorConsumer("BadgeTipsManager"));
    }

    @SuppressLint("CheckResult")
    private void getWebSilentPlayConfig() {
        Publess.of(WebSilentPlayConfig.class).pull()
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<WebSilentPlayConfig>() {
                    @Override
                    public void accept(WebSilentPlayConfig webSilentPlayConfig) throws Exception {
                        // canPlay is stored as true only for the value 1.
                        if (webSilentPlayConfig != null) {
                            MLog.debug("WebSilentPlayVH", "[saveWebSilentPlayConfig]" + webSilentPlayConfig);
                            CommonPref.instance().putBoolean("webSilentPlay_canPlay",
                                    webSilentPlayConfig.getCanPlay() == 1);
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
    }

    /**
     * Queries the fixed content URI with this app's package name as the selection and returns the
     * first column of the first row; it stays "none" when the query fails or returns no cursor.
     */
    private String getHuaWeiSecTrackId() {
        Cursor cursor = null;
        String selectionArgs = "none";
        String url = "content://com.huawei.appmarket.commondata/item/3";
        String selection = BasicConfig.getInstance().getAppContext().getPackageName();
        Uri uri = Uri.parse(url);
        ContentResolver resolver = BasicConfig.getInstance().getAppContext().getContentResolver();
        try {
            cursor = resolver.query(uri, null, selection, null, null);
            if (cursor != null) {
                // If the cursor is empty, moveToFirst returns false and getString throws; the
                // catch then keeps the "none" value.
                cursor.moveToFirst();
                selectionArgs = cursor.getString(0);
            }
        } catch (Exception e) {
            MLog.error("HuaWeiSecTrackId", e);
        } finally {
            // Closed in finally so the cursor is released on both success and exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        MLog.error("HuaWeiSecTrackId", "getTrackId: " + selectionArgs);

        return selectionArgs;
    }

    private void statisticSecChannel() {
        // Returns at once unless OSUtils.isEMUI() is true, so the channel statistic is sent only
        // on those devices.
        if (!OSUtils.isEMUI()) {
            return;
        }
        // Moves the provider query onto the io scheduler with a 5-second timeout; the error
        // consumer reports "none" instead.
        Single.just("go").subscribeOn(Schedulers.io())
                .timeout(5, TimeUnit.SECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        reportHuaWeiChannelData(getHuaWeiSecTrackId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        reportHuaWeiChannelData("none");
                    }
                });
    }

    private void reportHuaWeiChannelData(String secChannel) {
        String eventId = "52005";
        String label = "0001";
        Map<String, String> pro = new HashMap<>();
        // A null channel is sent as the string "null" so the sec_chnl field is always present in
        // event 52005, label 0001.
        if (secChannel == null) {
            secChannel = "null";
        }
        pro.put("sec_chnl", secChannel);

        CoreManager.
                getCore(IHiidoStatisticCore.class).sendEventStatistic(eventId, label, pro);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new DelayTaskImpl$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding without a prior bind is a no-op because the binder is still null.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
