/*
 * Singleton entry point for the main plugin. initialize stores the plugin manager and queues a
 * level-0 ParallelInit step whose doAction runs init. init loads feature kinds and sets up Darts
 * factories, ARouter, JS binders and startup services, notifying the optional listener before and
 * after Darts setup and when done. mainEntry waits for the first and second init steps, then
 * dispatches on the intent action: not-interested requests, batch anchor-booking queries, or
 * anything else handed to IDelayTask.
 */
package com.yy.mobile.plugin.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.PluginInitalizer;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.duowan.mobile.jsannotation.PluginInit;
import com.duowan.mobile.main.kinds.Kinds;
import com.example.configcenterannotation.BssInit;
import com.yy.android.small.pluginbase.IPluginEntryPoint;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.android.sniper.annotation.trace.TraceClass;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.android.sniper.apt.darts.main$$$DartsFactory$$$proxy;
import com.yy.android.sniper.apt.darts.mainapi$$$DartsFactory$$$proxy;
import com.yy.android.sniper.apt.darts.yymobile_core$$$DartsFactory$$$proxy;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.PluginEntryPointActionStepListener;
import com.yy.mobile.plugin.PluginEntryPointActionStepListenerAdapter;
import com.yy.mobile.plugin.homeapi.model.NotInterestedReqInfo;
import com.yy.mobile.rapidboot.RapidBoot;
import com.yy.mobile.start.InitStep;
import com.yy.mobile.start.ParallelInit;
import com.yy.mobile.task.StartupManager;
import com.yy.mobile.ui.home.uninterested.protocol.UnInterestedProtocol;
import com.yy.mobile.ui.home.uninterested.protocol.UninterestedCore;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.GameBlackCall.GameBlackCallManager;
import com.yymobile.core.IDelayTask;
import com.yymobile.core.config.model.HiidoConfigSynchronizer;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.subscribe.SubscribeClients;
import com.yymobile.core.subscribe.SubscribedNotifyOpenPushPermissionManager;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@PluginInit
@TraceClass
@BssInit
public enum BasePluginEntryPoint implements IPluginEntryPoint {
    /**
     * The single constant makes the entry point one instance per class loader; the anonymous step
     * reaches it through BasePluginEntryPoint.this.
     */
    INSTANCE,
    ;

    private static final String TAG = "MainPluginEntryPoint";


    private IPluginManager mPluginManager;
    /**
     * Set by ARouter's generated injector during initArouter, not by this class.
     */
    @PluginInitalizer
    public static IPluginInitalizer initalizer;

    @Override
    public void initialize(IPluginManager pluginManager) {
        mPluginManager = pluginManager;
        // The work is deferred to ParallelInit rather than done on this call, so pluginManager()
        // is available before init has run.
        ParallelInit.INSTANCE.addStep(
                new InitStep() {
                    @Override
                    public int stepLevel() {
                        return 0;
                    }


                    @Override
                    public void doAction() {
                        BasePluginEntryPoint.this.init();
                    }

                    @NotNull
                    @Override
                    public String getPluginDomain() {
                        return BasePluginEntryPoint.class.getName();
                    }

                    @NotNull
                    @Override
                    public String getDescription() {
                        // mainEntry waits on this step by this exact name, so the two strings must
                        // stay equal.
                        return "plugin_main_first_init";
                    }

                    @NotNull
                    @Override
                    public String toString() {
                        return "plugin_main_first";
                    }

                }
        );
    }


    private void init() {
        Kinds.addFeatureMap(BuildConfig.KINDS_INJECT_NAME_ARRAY);
        // The listener is optional; each callback is skipped when setListener was never called.
        if (listener != null) {
            listener.beforeDartsInitialize();
        }
        dartsInitialize();
        if (listener != null) {
            listener.afterDartsInitialize();
        }
        initArouter();
        JsBinders.INSTANCE.initPlugin(this);
        StartupManager.instance().start();
        // The returned core is discarded; the call is made only for CoreFactory's side effects,
        // and mainEntry fetches the same core again later.
        CoreFactory.getCore(IDelayTask.class);
        SubscribeClients.addCallBack(new SubscribedNotifyOpenPushPermissionManager());
        HiidoConfigSynchronizer.INSTANCE.sync();
        if (listener != null) {
            listener.onDoActionFinish();
        }
        // Runs after onDoActionFinish, so the listener hears init finished before this request is
        // issued.
        GameBlackCallManager.INSTANCE.requestGameBlackCallRedDot();
    }


    private void initArouter() {
        RapidBoot.sTicker.start("ARouter");
        ARouter.init((Application) BasicConfig.getInstance().getAppContext());
        // inject runs BasePluginEntryPoint$$ARouter$$Autowired, which assigns initalizer, so it
        // must come before addPluginRouteMap reads that field.
        ARouter.getInstance().inject(this);
        ARouter.getInstance().addPluginRouteMap(initalizer);
        RapidBoot.sTicker.stop("ARouter");
    }


    @Override
    public void mainEntry(Intent intent, Activity activity, ViewGroup parentView) {
        // A null intent or a null action returns before any waiting on init.
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        // Both init steps are awaited by name before any action is handled, so the cores used
        // below are set up first.
        ParallelInit.INSTANCE.initOrWait("plugin_main_first_init");
        ParallelInit.INSTANCE.initOrWait("plugin_main_second_init");
        MLog.info(TAG, "main entry action: %s", action);
        if (TextUtils.equals("TASK_UN_INTERESTED_REQ", action)) {
            NotInterestedReqInfo reqInfo = (NotInterestedReqInfo) intent.getSerializableExtra("value");
            // The request is subscribed on the io scheduler; each response's
            // mNotInterestedRespInfo is reposted on RxBus, and errors go to the consumer from
            // RxUtils.errorConsumer tagged with TAG.
            UninterestedCore.getInstance().sendUnInterested(reqInfo).subscribeOn(Schedulers.io()).subscribe(new Consumer<UnInterestedProtocol.NotInterestedResp>() {
                @Override
                public void accept(UnInterestedProtocol.NotInterestedResp notInterestedResp) throws Exception {
                    RxBus.getDefault().post(notInterestedResp.mNotInterestedRespInfo);
                }
            }, RxUtils.errorConsumer(TAG, "NotInterestedResp:err"));
        } else if (TextUtils.equals("QUERY_BOOK_ANCHOR_BATCH_REQ", action)) {
            // userId defaults to 0 when the extra is absent.
            long uid = intent.getLongExtra("userId", 0);
            ArrayList<Long> uids = (ArrayList<Long>) intent.getSerializableExtra("uidList");

            // Nothing is queried for a logged-out user or for a uid list FP.empty reports as
            // empty.
            if (!LoginUtil.isLogined() || FP.empty(uids)) {
                return;
            }

            CoreFactory.getCore(ISubscribeCore.class).queryBookAnchorBatchReq(uid, uids);
        } else {
            // Any other action, known or not, goes to IDelayTask's dispatcher with the activity
            // and parent view.
            MLog.info(TAG, "start delay Task", action);
            IDelayTask delayTask = CoreFactory.getCore(IDelayTask.class);
            if (delayTask != null) {
                delayTask.dispatcher(activity, intent, parentView);
            } else {
                MLog.info(TAG, "delayTask is null");
            }
        }
    }

    @Override
    public void terminate(IPluginManager pluginManager) {
        // Only the manager reference is cleared; registrations made by init stay in place.
        mPluginManager = null;
    }

    @Override
    public IPluginManager pluginManager() {
        return mPluginManager;
    }

    /**
     * The listener may return a different array, which DartsApi.init then uses instead of the
     * three default factories.
     */
    public void dartsInitialize() {
        DartsFactory[] factories = new DartsFactory[]{
                new mainapi$$$DartsFactory$$$proxy(),
                new main$$$DartsFactory$$$proxy(),
                new yymobile_core$$$DartsFactory$$$proxy()
        };
        if (listener != null) {
            factories = listener.interceptDartsInitialize(factories);
        }
        DartsApi.init(factories);
    }

    /**
     * Read at each callback, so it must be set before the queued init step runs for the listener
     * to see the early callbacks.
     */
    private PluginEntryPointActionStepListener listener = null;

    public void setListener(@NotNull PluginEntryPointActionStepListenerAdapter listenerAdapter) {
        listener = listenerAdapter;
    }
}
