/*
 * Deferred startup work run as one Runnable. It reports whether push is running and sets up
 * notifications. Next it touches several cores so they create themselves, then asks for the
 * log-upload switch. Debug builds may add on-screen overlays. It then reports device info until a
 * preference says that is done, primes the face-value cache, queries splash resources and sends an
 * app-start event. Finally it schedules a startup-finished signal about 5 s later, sets the
 * drawable-recycle switch and logs how long the whole run took in milliseconds.
 */
package com.yy.mobile.task;

import android.content.Context;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.main.client.ICrashDeversityCore;
import com.yy.mobile.main.notify.INotifyCenterCore;
import com.yy.mobile.main.push.IPushMgrCore;
import com.yy.mobile.memoryrecycle.drawablerecycle.DrawableRecycler;
import com.yy.mobile.ui.facevalue.utils.CacheSetting;
import com.yy.mobile.ui.setting.DownLoadNotification;
import com.yy.mobile.ui.setting.UpdateNotification;
import com.yy.mobile.ui.widget.fps.FpsView;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.SystemUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yymobile.core.AppConstants;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.artist.IArtistCore;
import com.yymobile.core.foundation.ILocationCore;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.logupload.ILogUploadCore;
import com.yymobile.core.messagenotifycenter.IMessageNotifyCenterCore;
import com.yymobile.core.mobilelive.ILivePluginCore;
import com.yymobile.core.performancemonitor.PerformanceMonitorSwitchController;
import com.yymobile.core.reportdeviceinfo.ReportDeviceCore;
import com.yymobile.core.sensitivewords.ISensitiveWordsCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.splash.ISplashCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 延迟启动处理
 */
public class LazyRun implements Runnable {
    private static final String TAG = "LazyRun";
    /**
     * Used for the push check, notification setup and the FPS view.
     */
    private Context mContext;
    /**
     * 构造函数
     *
     * @param context 环境
     */
    LazyRun(Context context) {
        this.mContext = context;

    }

    @Override
    public void run() {
        // Wall-clock start, paired with end below to log the total cost of run.
        long start = System.currentTimeMillis();
        //Push SDK
        boolean gPushRunning = false;
        // The push core may be absent; then false is kept and reported as "0".
        if(CoreFactory.getCore(IPushMgrCore.class)!=null)
            gPushRunning = CoreFactory.getCore(IPushMgrCore.class).isPushRunning(mContext);

        MLog.info(TAG, "gPushRunning=" + gPushRunning);

        Property pushRunningPro = new Property();
        // Reports "1" if push is running, otherwise "0".
        pushRunningPro.putString("key1", String.valueOf(gPushRunning ? 1 : 0));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51201", "0008", pushRunningPro);

        if(CoreFactory.getCore(INotifyCenterCore.class)!=null){
            CoreFactory.getCore(INotifyCenterCore.class).initNotify(mContext);
        }
        UpdateNotification.instance().init(mContext);
        DownLoadNotification.instance().init(mContext);
        // Cores are touched before requestBaseDataInit, so the log-upload request runs after them.
        coreManagerInit();
        requestBaseDataInit();

        // Needs both a debuggable build and the FPS preference. The last three arguments are 50,
        // 100 and 50 dp, converted to pixels for this context's density.
        if (BasicConfig.getInstance().isDebuggable() && CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_FPS", false)) {
            FpsView.instance(mContext, mContext.getPackageName())
                    .addToStage(0, (int) ResolutionUtils.convertDpToPixel(50, mContext),
                            (int)ResolutionUtils.convertDpToPixel(100, mContext), (int) ResolutionUtils.convertDpToPixel(50, mContext));
        }
        // In debuggable builds either preference is enough to add the live plugin view.
        if (BasicConfig.getInstance().isDebuggable() &&
                (CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false)
                        || CommonPref.instance().getBoolean("PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL", false))) {
            CoreFactory.getCore(ILivePluginCore.class).addToStage();
        }
        SystemUtils.fixMediaSessionLegacyHelper();
        logInfo();
        //是否需要重新上报
        if (!CommonPref.instance().getBoolean("reportedDeviceInfo", false)) {
            MLog.info(TAG, "reportDeviceInfo");
            CoreFactory.getCore(ReportDeviceCore.class).reportDeviceInfo(BasicConfig.getInstance().getAppContext());
        }

        //脸值
        CacheSetting.INSTANCE.init(AppConstants.FACE_VALUE_CACHE_DIR);

        //拉取开屏资源
        CoreFactory.getCore(ISplashCore.class).querySplashAd();
        statisAppStart();

        // Runs on the main thread about 5000 ms later, after run has returned.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                PerformanceMonitorSwitchController.onStartupFinished();
            }
        }, 5000);
        // Applied now from the controller; in debug builds the file check below may turn it off
        // again later.
        DrawableRecycler.updateSwitch(PerformanceMonitorSwitchController.isAutoRecycleDrawableSwitchOn());

        initAutoRecycleDrawableTestSwitch();
        long end = System.currentTimeMillis();

        long cos = end - start;
        MLog.info(TAG, "LazyRun cost : " + cos);
    }

    /**
     * Only in debuggable builds, and with 600 passed as the delay, an autorecycleclose.txt file in
     * the root dir forces recycling off. It can turn the switch off but never on.
     */
    private void initAutoRecycleDrawableTestSwitch() {
        if (BasicConfig.getInstance().isDebuggable()) {
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    File file = new File(BasicConfig.getInstance().getRootDir() + File.separator + "autorecycleclose.txt");
                    if(file.exists()){
                        DrawableRecycler.updateSwitch(false);
                    }
                }
            },600);
        }
    }

    private void logInfo() {
        MLog.info(TAG, "Crash device id:"+ICoreManagerBase.getCore(ICrashDeversityCore.class).getDeviceId());
        MLog.info(TAG, "YYVersion:" + VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).aboutDisplayName(BasicConfig.getInstance().getAppContext()));
        // Fixed text; it is not read from the libraries at run time.
        MLog.info(TAG, "main SDKVersions , udbauthsdk:2.9.18.0, hiido_statis:3.5.23");
    }

    /**
     * 统计开启App
     */
    private void statisAppStart(){
        // Capacity 1 because the map holds a single entry.
        Map<String, String> map = new HashMap<>(1);
        map.put("key1", "START");
        long uid =  LoginUtil.getUid();
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(uid,  "52002", "0001", map);
        // Only formats the debug line when the log level still allows debug output.
        if (!MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "EVENT_ID_PERF_MONITOR, app start,userId=%d ", LoginUtil.getUid());
        }
    }

    private void coreManagerInit() {
        /*
         * 引用一下，执行自动初始化
         */
        CoreFactory.getCore(ILocationCore.class);
        CoreFactory.getCore(ISettingCore.class);
        // Asks the settings core to delay cache shrinking, on top of creating it.
        CoreFactory.getCore(ISettingCore.class).delayCacheShrink();
        CoreFactory.getCore(IArtistCore.class);
        CoreFactory.getCore(ILivePushCore.class);
        CoreFactory.getCore(ISensitiveWordsCore.class);
        CoreFactory.getCore(IMessageNotifyCenterCore.class);
    }

    private void requestBaseDataInit() {
        // The core may be absent, in which case no switch request is made.
        if(CoreFactory.getCore(ILogUploadCore.class)!=null)
            CoreFactory.getCore(ILogUploadCore.class).requestLogSwitchFlag();
    }
}
