/*
 * Runs application startup in two phases. A lazily created singleton fills a shared pool of Step
 * objects keyed by StepMsgDef ids. start() runs the first batch synchronously in a fixed order,
 * then does assorted initialisation and fires asynchronous Publess config pulls. run() also
 * subscribes to EntLiveGetCoreEvent, and each such event runs the second batch on an io thread,
 * posts StartUpFinishEvent and schedules timed StartUpState dispatches. The Step base class makes
 * a step that has completed return at once on later calls, and onMainFirstFrame records and
 * reports how long startup took.
 */
package com.yy.mobile.task;

import android.annotation.SuppressLint;
import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.duowan.mobile.main.kinds.Kinds;
import com.example.configcenter.Publess;
import com.yy.mobile.RxBus;
import com.yy.mobile.abtest.ABTestConfigInitializer;
import com.yy.mobile.abtest.wxchannel.WXChannelABtest;
import com.yy.mobile.baseapi.event.EntLiveGetCoreEvent;
import com.yy.mobile.baseapi.event.StartUpFinishEvent;
import com.yy.mobile.baseapi.model.store.StartUpState;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.baseapi.model.store.action.YYState_StartUpStateAction;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.common.YYThreadTracer;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.config.NetCollectionSamlingRatePubless;
import com.yy.mobile.config.NetPerformanceCollectionJava;
import com.yy.mobile.config.WebPConfigData;
import com.yy.mobile.file.FileRequestManager;
import com.yy.mobile.guid.GuidFactory;
import com.yy.mobile.http.MonitorEventListenerFactoryKt;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.http.StringQueryRequest;
import com.yy.mobile.main.client.ICrashDeversityCore;
import com.yy.mobile.main.fbstetho.IStethoAction;
import com.yy.mobile.main.yycommand.IYYCommandAction;
import com.yy.mobile.model.Middleware;
import com.yy.mobile.model.middleware.AddDataModuleApiMethodMiddleware;
import com.yy.mobile.model.middleware.AddUiModuleApiMethodMiddleware;
import com.yy.mobile.model.middleware.UpdatePresenceMiddleware;
import com.yy.mobile.model.store.HostStore;
import com.yy.mobile.plugin.SmallInitializer;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.pref2.SharedPreferencesUtils;
import com.yy.mobile.rapidboot.RapidBoot;
import com.yy.mobile.sdkwrapper.flowmanagement.internal.audio.AudioMutexManager;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.activity.LoginBroadcastReceiver;
import com.yy.mobile.ui.activity.NotifyBroadcastReceiver;
import com.yy.mobile.ui.activityentrance.abtest.ActivityEntranceShowTimeABTest;
import com.yy.mobile.ui.activityentrance.config.ScrollIntervalConfigData;
import com.yy.mobile.ui.home.dummymsg.DummyMsgTriggerProcessor;
import com.yy.mobile.ui.messagenotifycenter.MessageNotifyMgr;
import com.yy.mobile.ui.officialactivity.OfficialActivityMsgManager;
import com.yy.mobile.ui.setting.FeatureManager;
import com.yy.mobile.ui.utils.rest.AggregationPageApiList;
import com.yy.mobile.ui.utils.rest.AnchorGalleryApiList;
import com.yy.mobile.ui.utils.rest.CommonApiList;
import com.yy.mobile.ui.utils.rest.DiamondApiList;
import com.yy.mobile.ui.utils.rest.ImApiList;
import com.yy.mobile.ui.utils.rest.LiveCenterApiList;
import com.yy.mobile.ui.utils.rest.LivePreviewApiList;
import com.yy.mobile.ui.utils.rest.LivingApiList;
import com.yy.mobile.ui.utils.rest.LoginApiList;
import com.yy.mobile.ui.utils.rest.MessageCenterApiList;
import com.yy.mobile.ui.utils.rest.PersonalCenterApiList;
import com.yy.mobile.ui.utils.rest.PopwebApiList;
import com.yy.mobile.ui.utils.rest.ToastApiList;
import com.yy.mobile.ui.utils.rest.UnicomWspxApiList;
import com.yy.mobile.ui.utils.rest.UserInfoApiList;
import com.yy.mobile.ui.utils.rest.VoiceRoomApiList;
import com.yy.mobile.ui.utils.rest.WebCtrlApiList;
import com.yy.mobile.ui.utils.rest.base.INavRestCore;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.webviewutil.WebConfig;
import com.yy.mobile.ui.ylink.YLink;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.webp.BS2CovertManager;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.Env;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.config.model.PublessCore;
import com.yymobile.core.config.model.PublessLog;
import com.yymobile.core.dynamicload.datacollecter.DownloadCenterHelper;
import com.yymobile.core.forebackground.ISdkBackgroundCore;
import com.yymobile.core.foundation.IDnsHookConfigCore;
import com.yymobile.core.foundation.IHttpDnsConfigCore;
import com.yymobile.core.foundation.IOKHttpConfigCore;
import com.yymobile.core.notificationbar.INotifyBarCore;
import com.yymobile.core.performancemonitor.PerformanceMonitorSwitchController;
import com.yymobile.core.performancemonitor.StartUpStatHelper;
import com.yymobile.core.resources.YYResourcesConfigData;
import com.yymobile.core.resources.YYResourcesManagerImpl;
import com.yymobile.core.updateversion.IUpdateVersionCore;
import com.yymobile.core.user.UserInfo;

import downloader.DownloadClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Only reachable through instance(), since the constructor is private; the step pool and the
 * startup timing are static and shared by the whole process.
 */
public class StartupManager {

    public static final String TAG = "StartupManager";

    /**
     * Read once from BasicConfig when the class loads; together with the log level, it decides
     * whether Step.run writes begin and end debug lines.
     */
    public static boolean DEBUG = BasicConfig.getInstance().isDebuggable();

    /**
     * Volatile so the double-checked locking in instance() never hands out a partly constructed
     * object.
     */
    private static volatile StartupManager sInstance;

    /**
     * Static and filled by the constructor, keyed by StepMsgDef constants. SparseArray.get returns
     * null for a key that was never put, so every id that run() and handelEntLiveGetCore() look up
     * must be registered here before they call run() on the result.
     */
    private static volatile SparseArray<Step> mStepPool = new SparseArray<>();

    /**
     * -1 means startup time has not been measured yet; onMainFirstFrame replaces it once and then
     * leaves it alone.
     */
    private static long sStartupComsumeTime = -1;

    /**
     * Starts false; start() flips it atomically, so only the first caller gets through to run().
     */
    private AtomicReference<Boolean> startRef = new AtomicReference<>(false);

    private StartupManager() {
        // The pool is static, so if it already holds steps the constructor returns without
        // rebuilding it, and existing Step objects with their done flags are kept.
        if (mStepPool.size() > 0) {
            return;
        }
        // The ticker start and stop pair brackets the pool construction so its cost shows up under
        // this label.
        RapidBoot.sTicker.start("StartupManager#init");
        mStepPool.clear();

        // Each step is put under its own id, and a second put with the same id would replace the
        // first. Registration order has no effect; the order of execution is fixed in run() and
        // handelEntLiveGetCore().
        mStepPool.put(StepMsgDef.MSG_STEP_INIT_CRASH_SDK, new StepInitCrashSdk());
        mStepPool.put(StepMsgDef.MSG_STEP_INIT_PUBLESS, new StepInitPubless());
        mStepPool.put(StepMsgDef.MSG_STEP_INIT_IMAGE_AND_REQUEST_MANAGER, new StepInitImageAndRequestManager());
        mStepPool.put(StepMsgDef.MSG_STEP_SMALL_INIT_SETUPSMALL, new StepSmallInitializerSetup());
        mStepPool.put(StepMsgDef.MSG_STEP_REQUEST_BASE_DATA, new StepRequestBaseData());
        mStepPool.put(StepMsgDef.MSG_STEP_YLINK_INIT, new StepYLinkInit());
        mStepPool.put(StepMsgDef.MSG_STEP_COREMANAGER_INIT, new StepCoreManagerInit());
        mStepPool.put(StepMsgDef.MSG_STEP_NAV_REST, new StepNavRest());
        mStepPool.put(StepMsgDef.MSG_STEP_GLOBAL_ACTIVITY_MANAGER, new StepGlobalActivityManager());
        mStepPool.put(StepMsgDef.MSG_STEP_DBMANAGER_INIT, new StepDbManagerInit());
        mStepPool.put(StepMsgDef.MSG_STEP_COREMANAGER_POST_INIT, new StepCoreManagerDelayInit());
        mStepPool.put(StepMsgDef.MSG_STEP_REPORT_UNCATCH_CRASH, new ReportUnCatchCrash());
        mStepPool.put(StepMsgDef.MSG_STEP_WEB_REDIRECT_CONFIG,new WebRedirectConfigQuery());
        mStepPool.put(StepMsgDef.MSG_STEP_HOST_STORE_INIT, new StepHostStoreInit());
        mStepPool.put(StepMsgDef.MSG_STEP_ABTEST_CONFIG_UPDATE, new ABTestUpdateConfig());


        mStepPool.put(StepMsgDef.MSG_STEP_YCLOUD_INIT_PUBLESS_CONFIG, new StepYCloudInitPublessConfig());
        mStepPool.put(StepMsgDef.MSG_STEP_MONKEY_INIT_TEST_CONFIG, new StepMoneyTestInitConfig());


        RapidBoot.sTicker.stop("StartupManager#init");
    }


    /**
     * Wall-clock time is used on both sides of the subtraction. With a stored start time of 1000
     * and a current time of 3500, the first call records 2500. Later calls keep 2500 but can still
     * report again.
     */
    public static void onMainFirstFrame(){
        long curTime = System.currentTimeMillis();
        if(sStartupComsumeTime == -1){
            sStartupComsumeTime = curTime - YYStore.INSTANCE.getState().getStartTime();
        }

        // Start type and subtype come from the global YYStore state; handelEntLiveGetCore
        // separately treats start type 2 as a background start.
        int startType = YYStore.INSTANCE.getState().getStartType();
        int startSubType = YYStore.INSTANCE.getState().getStartSubType();

        // Only the combination of type 1 and subtype 0 is reported. It passes the recorded
        // duration and a second duration measured from the store's splash time; any other
        // combination only records the duration.
        if( startType == 1 &&  startSubType== 0){
            long comsumeTimeFromSplash  = curTime - YYStore.INSTANCE.getState().getSplashTime();

            StartUpStatHelper.onStartUpFinished(getStartupComsumeTime(), comsumeTimeFromSplash);
        }
    }

    public static long getStartupComsumeTime(){
        return sStartupComsumeTime;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and both return
     * paths give back the same sInstance.
     */
    public static StartupManager instance() {
        if (sInstance == null) {
            synchronized (StartupManager.class) {
                if (sInstance == null) {
                    sInstance = new StartupManager();
                }
            }
            return sInstance;
        }
        return sInstance;
    }


    /**
     * Repeated or concurrent calls are harmless: getAndSet returns true to everyone after the
     * first caller, so run() executes once per process.
     */
    public void start() {
        if (!startRef.getAndSet(true)) {
            run();
        }
    }

    private void run() {
        // The app context is cast to Application, which throws ClassCastException if BasicConfig
        // holds any other kind of context.
        final Application app = ((Application)(BasicConfig.getInstance().getAppContext()));

        // currentThreadTimeMillis counts CPU time used by this thread, not elapsed time, so the
        // "ticker ensure" log shows how much thread time the first batch of steps took.
        final long time = SystemClock.currentThreadTimeMillis();
        PluginBus.INSTANCE.get();
        // These steps run synchronously on the caller's thread in exactly this order. The host
        // store comes first, and StepInitPubless runs before the Publess pulls later in this
        // method. Because a completed Step returns at once, running any of these again later does
        // nothing.
        mStepPool.get(StepMsgDef.MSG_STEP_HOST_STORE_INIT).run();
        mStepPool.get(StepMsgDef.MSG_STEP_INIT_CRASH_SDK).run();
        mStepPool.get(StepMsgDef.MSG_STEP_INIT_PUBLESS).run();
        mStepPool.get(StepMsgDef.MSG_STEP_COREMANAGER_INIT).run();

        mStepPool.get(StepMsgDef.MSG_STEP_YLINK_INIT).run();
        mStepPool.get(StepMsgDef.MSG_STEP_NAV_REST).run();
        mStepPool.get(StepMsgDef.MSG_STEP_GLOBAL_ACTIVITY_MANAGER).run();
        mStepPool.get(StepMsgDef.MSG_STEP_ABTEST_CONFIG_UPDATE).run();
        mStepPool.get(StepMsgDef.MSG_STEP_YCLOUD_INIT_PUBLESS_CONFIG).run();
        mStepPool.get(StepMsgDef.MSG_STEP_MONKEY_INIT_TEST_CONFIG).run();

        Log.d(TAG, "ticker ensure:" + (SystemClock.currentThreadTimeMillis() - time));

        // The handler runs on an io thread, so the whole second phase runs off the caller's
        // thread. The subscription stays registered, so a later EntLiveGetCoreEvent calls
        // handelEntLiveGetCore again. Its steps are then skipped, but StartUpFinishEvent and the
        // timed dispatches repeat.
        RxBus.getDefault().register(EntLiveGetCoreEvent.class).observeOn(Schedulers.io()).subscribe(new Consumer<EntLiveGetCoreEvent>() {
            @Override
            public void accept(@NonNull EntLiveGetCoreEvent entLiveGetCoreEvent) throws Exception {
                handelEntLiveGetCore();
            }
        }, RxUtils.errorConsumer("StartupManager"));
        RapidBoot.sTicker.start("@Env.instance().init()");
        Env.instance().init();
        RapidBoot.sTicker.stop("@Env.instance().init()");
        RapidBoot.sTicker.start("YYMobileApp#misc");
        // The command processor is registered with YYStore before the command check runs, and both
        // happen only when the core lookup returns non-null.
        if (CoreFactory.getCore(IYYCommandAction.class) != null) {
            YYStore.INSTANCE.registerProcessor(CoreFactory.getCore(IYYCommandAction.class).getYYCommandProcessor());
            CoreFactory.getCore(IYYCommandAction.class).yyCommandCheck(app);
        }
        FeatureManager.init();
        RapidBoot.sTicker.start("@LoginUtilSynchronizer");
        RapidBoot.sTicker.stop("@LoginUtilSynchronizer");
        RapidBoot.sTicker.stop("YYMobileApp#misc");
        MessageNotifyMgr.INSTANCE.initManager();
        RapidBoot.sTicker.start("@IUpdateVersionCore");
        // The returned core is discarded; the call only makes CoreFactory produce it during
        // startup.
        CoreFactory.getCore(IUpdateVersionCore.class);
        RapidBoot.sTicker.stop("@IUpdateVersionCore");
        RapidBoot.sTicker.start("@FileRequestManager");
        FileRequestManager.instance().init(BasicConfig.getInstance().getAppContext());
        RapidBoot.sTicker.stop("@FileRequestManager");
        RapidBoot.sTicker.start("@GuidFactory");
        GuidFactory.getInstance().init();
        RapidBoot.sTicker.stop("@GuidFactory");
        RapidBoot.sTicker.start("@DownloadClient");
        DownloadClient.instance().setBasicParamsProvider(new DownloadCenterHelper());
        RapidBoot.sTicker.stop("@DownloadClient");
        CoreFactory.getCore(INotifyBarCore.class);//init

        // 获取webp相关配置信息
        getWebpConfig();
        OfficialActivityMsgManager.INSTANCE.requestOfficialAtyMsg();

        //测试并获取ipv6配置
        testIpv6Performance();
        // This pull and the ones next to it are asynchronous, so run() returns before their
        // results are written to preferences.
        getNetCollectionSamlingRate();
        //请求资源配置
        requestYYResourcesConfig();

        monitorWxChannelTest();
        // Registered after the optional command processor, so both processors are attached to
        // YYStore before the startup event triggers the second phase.
        YYStore.INSTANCE.registerProcessor(new DummyMsgTriggerProcessor());
        //java版本，线程检测
        YYThreadTracer.INSTANCE.doInit();
    }

    /**
     * SuppressLint("CheckResult") silences the lint warning about ignoring the Disposable that
     * subscribe returns. On success the config list goes to YYResourcesManagerImpl; a failure is
     * only logged and nothing is retried here.
     */
    @SuppressLint("CheckResult")
    private void requestYYResourcesConfig() {
        MLog.info(TAG, "requestYYResourcesConfig()");
        Publess.of(YYResourcesConfigData.class).pull().subscribe(new Consumer<YYResourcesConfigData>() {
            @Override
            public void accept(YYResourcesConfigData yyResourcesConfigData) throws Exception {
                YYResourcesManagerImpl.INSTANCE.requestYYResourcesConfig(yyResourcesConfigData.getResourcesData().getConfigs());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG, "requestYYResourcesConfig() " + throwable);
            }
        });
    }

    /**
     * On success the pulled samlingRate is stored under netCollectionSamlingRate; on failure 1 is
     * stored instead, so every finished pull leaves the key set. apply() writes to disk
     * asynchronously.
     */
    @SuppressLint("CheckResult")
    private void getNetCollectionSamlingRate() {
        Publess.of(NetCollectionSamlingRatePubless.class).pull().subscribe(new Consumer<NetCollectionSamlingRatePubless>() {
            @Override
            public void accept(NetCollectionSamlingRatePubless netCollectionSamlingRatePubless) throws Exception {
                MLog.debug(TAG, "testIpv6Performance NetCollectionSamlingRate = " + netCollectionSamlingRatePubless.toString());
                SharedPreferencesUtils.getDefaultPrf().edit().putInt("netCollectionSamlingRate", netCollectionSamlingRatePubless.samlingRate).apply();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG, throwable);
                SharedPreferencesUtils.getDefaultPrf().edit().putInt("netCollectionSamlingRate", 1).apply();
            }
        });
    }

    /**
     * The preference switch is true only when isOpen equals 1, so a pulled value of 2 or 0 stores
     * false, and so does any pull error. The block below does not wait for that pull and reads
     * MonitorEventListenerFactoryKt's own switch instead.
     */
    @SuppressLint("CheckResult")
    private void testIpv6Performance() {
        Publess.of(NetPerformanceCollectionJava.class).pull().subscribe(new Consumer<NetPerformanceCollectionJava>() {
            @Override
            public void accept(NetPerformanceCollectionJava netPerformanceCollection) throws Exception {
                MLog.debug(TAG, "testIpv6Performance netPerformanceCollection = " + netPerformanceCollection.toString());
                SharedPreferencesUtils.getDefaultPrf().edit().putBoolean("ipv6_performance_switch", netPerformanceCollection.isOpen == 1).apply();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.error(TAG, throwable);
                SharedPreferencesUtils.getDefaultPrf().edit().putBoolean("ipv6_performance_switch", false).apply();
            }
        });

        if (MonitorEventListenerFactoryKt.getSwitch()) {
            List<String> ipv6list = MonitorEventListenerFactoryKt.getIPV6_LIST();
            // The index is the absolute random value modulo the list size. For example, nextInt()
            // returning -7 with three entries gives 7 % 3 = 1, the second entry.
            int index = Math.abs(new Random().nextInt()) % ipv6list.size();

            //随机选一个ipv6的域名进行测试
            String testIpv6Path = ipv6list.get(index);
            testIpv6ForHttp(testIpv6Path);
            //随机选一个ipv4的域名进行测试
            List<String> ipv4List = MonitorEventListenerFactoryKt.getIPV4_LIST();
            // A fresh Random picks one entry from the IPv4 list the same way, so each run issues
            // one IPv6 and one IPv4 test request.
            index = Math.abs(new Random().nextInt()) % ipv4List.size();
            testIpv6Path = ipv4List.get(index);
            testIpv6ForHttp(testIpv6Path);
        }
    }

    /**
     * The URL is built from the chosen list entry as path with the fixed srv/test segment
     * appended, using the http scheme. The response and any error are only logged; nothing is
     * stored.
     */
    private void testIpv6ForHttp(String pathStr) {
        String PATH = "srv/test";
        Uri uri = new Uri.Builder()
                .scheme("http")
                .path(pathStr)
                .appendPath(PATH).build();
        StringQueryRequest<String> request = new StringQueryRequest<>(RequestManager.instance().getCache(),
                uri.toString(),
                new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MLog.debug(TAG, "testIpv6Performance success response = " + response);
                    }
                }, new ResponseErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                MLog.error(TAG, "testIpv6Performance", error);
            }
        });

        // The Host header is set explicitly on the request before it goes to the shared
        // RequestManager.
        Map<String, String> map = new HashMap<>();
        map.put("Host", "web-ipv6test.example");
        request.setHeader(map);
        RequestManager.instance().submitRequest(request);
    }

    /**
     * Both the subscription and the callback run on io threads. Inside the callback the values are
     * read back through Publess.of(...).getData() rather than from the callback argument. The two
     * switches go to BS2CovertManager and are persisted in CommonPref under key_pref_switch and
     * key_im_pref_switch.
     */
    private void getWebpConfig() {
        Publess.of(WebPConfigData.class).pull().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<WebPConfigData>() {
            @Override
            public void accept(final WebPConfigData webPConfigData) throws Exception {
                int intSwitch = Publess.of(WebPConfigData.class).getData().getASwitch();
                int imSwitch = Publess.of(WebPConfigData.class).getData().getImSwitch();
                BS2CovertManager.getInstance().setIntSwitch(intSwitch);
                BS2CovertManager.getInstance().setImSwitch(imSwitch);
                CommonPref.instance().putInt("key_pref_switch", intSwitch);
                CommonPref.instance().putInt("key_im_pref_switch", imSwitch);

                List<String> bs2List = Publess.of(WebPConfigData.class).getData().getWhiteListDomainName();
                List<String> aliyunList = Publess.of(WebPConfigData.class).getData().getAliyunDomain();
                // The domain lists read from getData() are handed over together; the log line then
                // calls toString() on both lists.
                BS2CovertManager.getInstance().setBs2Domain(bs2List, aliyunList);

                MLog.info(TAG, "thread: " + Thread.currentThread() + " isOpen:" + intSwitch
                        + " imSwitch:" + imSwitch
                        + " bs2WhiteList:" + bs2List.toString()
                        + " aliyunList:" + aliyunList.toString());
            }
        },RxUtils.errorConsumer(TAG));
    }

    private void monitorWxChannelTest() {
        Kinds.of(WXChannelABtest.class).startMonitor();
    }

    /**
     * Second phase, run on an io thread for each EntLiveGetCoreEvent. It runs the web redirect,
     * db, setup and post-init steps, then sets up Stetho in debuggable builds only, then does the
     * background switch, then runs the base-data and crash-report steps. Only after all of that
     * does it post StartUpFinishEvent.
     */
    private void handelEntLiveGetCore() {
        MLog.info(TAG, "handelEntLiveGetCore");
        mStepPool.get(StepMsgDef.MSG_STEP_WEB_REDIRECT_CONFIG).run();
        mStepPool.get(StepMsgDef.MSG_STEP_DBMANAGER_INIT).run();
        mStepPool.get(StepMsgDef.MSG_STEP_SMALL_INIT_SETUPSMALL).run();
        mStepPool.get(StepMsgDef.MSG_STEP_COREMANAGER_POST_INIT).run();

        // 初始化Stetho
        RapidBoot.sTicker.start("Stetho");
        if (BasicConfig.getInstance().isDebuggable()) {
            IStethoAction iStethoAction = CoreFactory.getCore(IStethoAction.class);
            if (null != iStethoAction) {
                iStethoAction.initStetho();
            }
        }
        RapidBoot.sTicker.stop("Stetho");
        // 后台启动时切换到后台状态
        if(YYStore.INSTANCE.getState().getStartType() == 2){
            ISdkBackgroundCore sdkBackgroundCore = CoreManager.getCore(ISdkBackgroundCore.class);
            if(sdkBackgroundCore != null){
                // Throwable is caught so a failed switch is logged and the rest of this phase,
                // including StartUpFinishEvent, still runs.
                try{
                    sdkBackgroundCore.changeToBackground();
                }catch (Throwable e){
                    MLog.error(TAG,"changeToBackground error",e);

                }
            }
        }
        mStepPool.get(StepMsgDef.MSG_STEP_REQUEST_BASE_DATA).run();
        mStepPool.get(StepMsgDef.MSG_STEP_REPORT_UNCATCH_CRASH).run();

        // A new LazyRun is created on each call, so it is not covered by the run-once guard that
        // protects the steps.
        new LazyRun(BasicConfig.getInstance().getAppContext()).run();
        // Posted after every step in this method has returned, so subscribers can rely on the
        // second batch having completed.
        RxBus.getDefault().post(new StartUpFinishEvent());
        // All four delays count from the same moment, this call, not from app launch. The main
        // thread therefore dispatches ONE_SECOND at 1000 ms, THREE_SECOND at 3000, FIVE_SECOND at
        // 5000 and TEN_SECOND at 10000.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                YYStore.INSTANCE.dispatch(new YYState_StartUpStateAction(StartUpState.ONE_SECOND));
            }
        }, 1000);
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                YYStore.INSTANCE.dispatch(new YYState_StartUpStateAction(StartUpState.THREE_SECOND));
            }
        }, 3000);
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                YYStore.INSTANCE.dispatch(new YYState_StartUpStateAction(StartUpState.FIVE_SECOND));
            }
        }, 5000);
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                YYStore.INSTANCE.dispatch(new YYState_StartUpStateAction(StartUpState.TEN_SECOND));
            }
        }, 10000);
    }

    /**
     * Base class for startup steps. run() is final and wraps doAction with a run-once check,
     * ticker timing and optional debug logs. Subclasses only supply the action, the id and the
     * description.
     */
    private abstract static class Step implements Runnable {

        /**
         * Set only after doAction returns normally.
         */
        private boolean mHasDone;

        @Override
        public final void run() {
            // A completed step returns at once unless needRedo() says otherwise.
            if (mHasDone && !needRedo()) {
                return;
            }
            // The flag is cleared before doAction. If the action throws, the flag stays false and
            // the next call to run() tries the step again.
            mHasDone = false;
            String desCri = getDescription();
            if (DEBUG && desCri != null && !MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "begin step: " + desCri);
            }
            // The description doubles as the ticker label, so each step's cost is recorded under
            // its own name.
            RapidBoot.sTicker.start(desCri);
            doAction();
            RapidBoot.sTicker.stop(desCri);
            if (DEBUG && desCri != null && !MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "end step: " + desCri);
            }
            mHasDone = true;
        }

        /**
         * Default is false, and none of the steps here override it, so each of them does its work
         * once per process.
         */
        protected boolean needRedo() {
            return false;
        }

        public abstract void doAction();

        /**
         * Each subclass returns the same StepMsgDef constant the constructor registers it under.
         */
        public abstract int getID();

        public abstract String getDescription();

    }

    // 崩溃sdk的初始化
    private class StepInitCrashSdk extends Step {

        /**
         * Extra crash info is added only when the crash core is available; otherwise the step
         * completes without doing anything.
         */
        @Override
        public void doAction() {
            if (ICoreManagerBase.getCore(ICrashDeversityCore.class) != null) {
                ICoreManagerBase.getCore(ICrashDeversityCore.class).addCrashExtInfo();
            }
        }

        @Override
        public String getDescription() {
            return "MainStepInitCrashSdkInit";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_INIT_CRASH_SDK;
        }

    }


    private class StepInitPubless extends Step {

        /**
         * Enables Publess logging and initialises PublessCore. It also updates
         * ScrollIntervalConfigData when the ActivityEntranceShowTimeABTest kind is enabled, and
         * that check happens during the first phase.
         */
        @Override
        public void doAction() {
            MLog.info(TAG, "StepInitPubless doAction");
            Publess.enableLog(new PublessLog());
            PublessCore.init();
            if(Kinds.of(ActivityEntranceShowTimeABTest.class).isEnable()){
                Publess.of(ScrollIntervalConfigData.class).update();
            }
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_INIT_PUBLESS;
        }

        @Override
        public String getDescription() {
            return "初始化统一配置中心";
        }
    }

    private class StepInitImageAndRequestManager extends Step {

        @Override
        public void doAction() {
        }

        @Override
        public String getDescription() {
            return "StepInitImageAndRequestManager";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_INIT_IMAGE_AND_REQUEST_MANAGER;
        }
    }


    private class StepSmallInitializerSetup extends Step {

        @Override
        public void doAction() {
            SmallInitializer.setupSmall();
        }

        @Override
        public String getDescription() {
            return "MainSmallInitializerSmallSetup";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_SMALL_INIT_SETUPSMALL;
        }
    }

    /**
     * Requests HTTP DNS, DNS hook and OkHttp configuration in that order. Any core that
     * CoreFactory returns as null is skipped, so its request is simply not made.
     */
    private class StepRequestBaseData extends Step {

        private void requestHttpDnsInfo() {
            IHttpDnsConfigCore core = CoreFactory.getCore(IHttpDnsConfigCore.class);
            if (core != null) {
                core.reqHttpDnsConfig();
            }
        }

        private void requestDnsHookInfo() {
            IDnsHookConfigCore core = CoreFactory.getCore(IDnsHookConfigCore.class);
            if (core != null) {
                core.reqDnsHookConfig();
            }
        }

        private void requestOKHttpInfo() {
            IOKHttpConfigCore core = CoreFactory.getCore(IOKHttpConfigCore.class);
            if (core != null) {
                core.reqOKHttpConfig();
            }
        }

        @Override
        public void doAction() {
            requestHttpDnsInfo();
            requestDnsHookInfo();
            requestOKHttpInfo();
        }

        @Override
        public String getDescription() {
            return "RequestBaseData";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_REQUEST_BASE_DATA;
        }

    }

    private class StepYLinkInit extends Step {

        @Override
        public void doAction() {

            YLink.init();
        }

        @Override
        public String getDescription() {
            return "YlinkInit";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_YLINK_INIT;
        }
    }

    private class StepCoreManagerInit extends Step {

        @Override
        public void doAction() {
            CoreManager.init();
        }

        @Override
        public String getDescription() {
            return "@CoreManagerInit";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_COREMANAGER_INIT;
        }
    }

    private class StepNavRest extends Step {

        /**
         * The whole step does nothing when INavRestCore is not available; otherwise each api
         * list's entries are added to the core in the order written.
         */
        @Override
        public void doAction() {
            INavRestCore navRestCore = ICoreManagerBase.getCore(INavRestCore.class);
            if (navRestCore != null) {
                addMatchList(navRestCore, new LoginApiList());

                addMatchList(navRestCore, new WebCtrlApiList());
                addMatchList(navRestCore, new LiveCenterApiList());
                addMatchList(navRestCore, new PersonalCenterApiList());
                addMatchList(navRestCore, new UserInfoApiList());
                addMatchList(navRestCore, new CommonApiList());
                addMatchList(navRestCore, new LivePreviewApiList());
                addMatchList(navRestCore, new MessageCenterApiList());
                addMatchList(navRestCore, new AnchorGalleryApiList());
                addMatchList(navRestCore, new LivingApiList());
                addMatchList(navRestCore, new DiamondApiList());
                addMatchList(navRestCore, new VoiceRoomApiList());
                addMatchList(navRestCore, new UnicomWspxApiList());
                addMatchList(navRestCore, new AggregationPageApiList());
                addMatchList(navRestCore, new ToastApiList());
                addMatchList(navRestCore, new PopwebApiList());
                addMatchList(navRestCore, new ImApiList());
            }
        }

        private void addMatchList(@androidx.annotation.NonNull INavRestCore navRestCore, IRestApiList apiList) {
            if (apiList != null) {
                navRestCore.addMatchList(apiList.getList());
            }
        }

        @Override
        public String getDescription() {
            return "NavRestInit";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_NAV_REST;
        }
    }

    private class StepGlobalActivityManager extends Step {

        /**
         * Initialises the login receiver, the notify receiver and GlobalActivityManager with the
         * application context, each cast to Application in the same way run() does.
         */
        @Override
        public void doAction() {
            LoginBroadcastReceiver.getInstance().init((Application) BasicConfig.getInstance().getAppContext());
            NotifyBroadcastReceiver.getInstance().init((Application) BasicConfig.getInstance().getAppContext());
            GlobalActivityManager.INSTANCE.init((Application) BasicConfig.getInstance().getAppContext());
        }

        @Override
        public String getDescription() {
            return "GlobalActivityManagerInit";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_GLOBAL_ACTIVITY_MANAGER;
        }

    }

    private class StepDbManagerInit extends Step {

        @Override
        public void doAction() {
        }

        @Override
        public String getDescription() {
            return "DbManagerInit";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_DBMANAGER_INIT;
        }

    }


    private class StepCoreManagerDelayInit extends Step {

        @Override
        public void doAction() {
            CoreManager.postInit();
        }

        @Override
        public String getDescription() {
            return "CoreManagerDelayInit";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_COREMANAGER_POST_INIT;
        }

    }

    private class ReportUnCatchCrash extends Step {

        @Override
        public void doAction() {
            // doAction only posts the report with a 5 * 1000 ms delay on the main thread, so the
            // ticker for this step measures the posting, not the report itself.
            YYTaskExecutor.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    PerformanceMonitorSwitchController.reportUncatchCrash();
                }
            }, 5 * 1000);
        }

        @Override
        public String getDescription() {
            return "ReportUnCatchCrash";
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_REPORT_UNCATCH_CRASH;
        }


    }

    private class WebRedirectConfigQuery extends Step{

        /**
         * The redirect list is fetched only while debug logging is enabled; at higher log levels
         * this step completes without doing anything.
         */
        @Override
        public void doAction() {
            if(!MLog.isLogLevelAboveDebug()){
                MLog.debug(TAG,"WebRedirectConfigQuery is Running");
                WebConfig.getInstance().getWebRedirectInfoList();
            }
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_WEB_REDIRECT_CONFIG;
        }

        @Override
        public String getDescription() {
            return "WebRedirectConfigQuery";
        }
    }

    /**
     * Static, unlike the other steps, so it can be created without a StartupManager instance.
     * run() executes it before every other step.
     */
    public static class StepHostStoreInit extends Step {
        @Override
        public void doAction() {
            // The three middlewares are passed in this order as a fixed-size list from
            // Arrays.asList.
            HostStore.INSTANCE.init(Arrays.asList(new Middleware[]{new AddDataModuleApiMethodMiddleware(),
                    new AddUiModuleApiMethodMiddleware(),
                    new UpdatePresenceMiddleware()}));
        }

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_HOST_STORE_INIT;
        }

        @Override
        public String getDescription() {
            return "StepHostStoreInit";
        }
    }

    private class ABTestUpdateConfig extends Step{

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_ABTEST_CONFIG_UPDATE;
        }

        @Override
        public String getDescription() {
            return "ABTestUpdateConfig";
        }

        @Override
        public void doAction() {
            // Runs in the first phase, after CoreManager init and before the AudioMutexManager
            // config step.
            ABTestConfigInitializer.INSTANCE.setupABTest();
        }
    }

    private class StepYCloudInitPublessConfig extends Step{

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_YCLOUD_INIT_PUBLESS_CONFIG;
        }

        @Override
        public String getDescription() {
            return "StepYCloudInitPublessConfig";
        }

        @Override
        public void doAction() {
            AudioMutexManager.getInstance().initConfig();
        }
    }


    private class StepMoneyTestInitConfig extends Step{

        @Override
        public int getID() {
            return StepMsgDef.MSG_STEP_MONKEY_INIT_TEST_CONFIG;
        }

        @Override
        public String getDescription() {
            return "StepMoneyTestInitConfig";
        }

        /**
         * Acts only in debuggable builds. It logs in with the stored test account when
         * test_open_monkey is true, both stored strings are non-empty and nobody is logged in yet.
         * The stored password goes through getPasswdSha1 before the Passport login with Online
         * state.
         */
        @Override
        public void doAction() {
            if (BasicConfig.getInstance().isDebuggable()) {
                boolean isOpen = CommonPref.instance().getBoolean("test_open_monkey", false);
                String testUName = CommonPref.instance().getString("monkey_testname");
                String testPwd = CommonPref.instance().getString("monkey_testpwd");
                if (isOpen && !TextUtils.isEmpty(testUName) && !TextUtils.isEmpty(testPwd)) {
                    if (LoginUtil.isLogined()) {
                        MLog.info(TAG, " cur is logined and not login monkey test");
                    } else {
                        String realPwd = ICoreManagerBase.getCore(ILoginCore.class).getPasswdSha1(testPwd);
                        ICoreManagerBase.getCore(ILoginCore.class).login(testUName, realPwd, LoginType.Passport, UserInfo.OnlineState.Online);
                        MLog.info(TAG, "BEGIN TO loGIN monkey test");
                    }
                }
            } else {
                MLog.info(TAG, " not debug env and no monkey");
            }
        }
    }

}
