package com.yy.mobile.plugin.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.main$$$DartsFactory$$$proxy;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.event.EntLiveGetCoreEvent;
import com.yy.mobile.baseapi.event.StartUpFinishEvent;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.start.InitStep;
import com.yy.mobile.start.ParallelInit;
import com.yy.mobile.ui.home.PageInfo;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ent.EntCoreImpl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, and no more: starts the plug-in as the app does, then runs one action
 * (-Daction=NAME) or opens one route (-Droute=/Group/Path), with extras given as -Dextra.NAME=VALUE
 * (VALUE as is for a string; int:5, long:5, bool:true, longs:1,2 (a list), or gson:CLASS:JSON).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /** The extra with which the plug-in starts the host's main activity on one of its tabs. */
    static final String MAIN_TAB_ID = "MAIN_TAB_ID";

    /** The plug-in manager the host hands to the plug-in. */
    static final IPluginManager MANAGER = new IPluginManager() {
    };

    /**
     * What the app does before and while it starts the plug-in, once per class loader: the plug-in
     * queues its first init step; the app's second stage ("plugin_main_second_init") tells the
     * plug-ins that its live core is up (EntLiveGetCoreEvent) and lasts until the plug-in's
     * start-up has finished (StartUpFinishEvent). The steps run on this thread. Each Robolectric
     * test brings a new application: the app context and the router follow it every time.
     */
    public static void startPlugin() {
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        YYActivityManager.INSTANCE.init();
        if (ParallelInit.INSTANCE.pluginDomains().isEmpty()) {
            BasePluginEntryPoint.INSTANCE.initialize(MANAGER);
            ParallelInit.INSTANCE.addStep(new InitStep() {
                @Override
                public int stepLevel() {
                    return 1;
                }

                @Override
                public void doAction() {
                    CountDownLatch finished = new CountDownLatch(1);
                    Disposable d = RxBus.getDefault().register(StartUpFinishEvent.class)
                            .subscribe(e -> finished.countDown());
                    RxBus.getDefault().post(new EntLiveGetCoreEvent());
                    try {
                        if (!finished.await(10, TimeUnit.SECONDS)) {
                            throw new IllegalStateException("the plug-in's start-up did not finish");
                        }
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    } finally {
                        d.dispose();
                    }
                }

                @Override
                public String getPluginDomain() {
                    return BasePluginEntryPoint.class.getName();
                }

                @Override
                public String getDescription() {
                    return "plugin_main_second_init";
                }
            });
        }
        ParallelInit.INSTANCE.runSteps();
        idleMain();
    }

    @Test
    public void run() throws Exception {
        startPlugin();
        System.out.println("routes: " + LogisticsCenter.groups() + "; providers: " + LogisticsCenter.providers());
        System.out.println("interceptors: " + LogisticsCenter.interceptors());
        System.out.println("js binders: " + JsBinders.INSTANCE.registered());
        System.out.println("config entries: " + Publess.registered().size());
        System.out.println("cores registered: " + DartsApi.registered().size());
        for (Class<?> core : new main$$$DartsFactory$$$proxy().getDartsMap().keySet()) {
            Object impl = DartsApi.getCore(core);
            System.out.println("core " + core.getName() + " -> " + (impl == null ? null : impl.getClass().getName()));
        }

        String action = System.getProperty("action", "");
        String route = System.getProperty("route", "");
        if (!action.isEmpty()) {
            runAction(action);
        }
        if (!route.isEmpty()) {
            Activity screen = openRoute(route, extras());
            if (screen != null) {
                printViews(screen.getWindow().getDecorView(), "");
            }
        }
    }

    private static void runAction(String action) throws Exception {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YYActivityManager.INSTANCE.setMainActivity(host);
        RelativeLayout parent = new RelativeLayout(host);
        parent.setId(View.generateViewId());
        host.setContentView(parent);
        Intent intent = new Intent(action);
        intent.putExtras(extras());
        System.out.println("action " + action + ", extras " + intent.getExtras() + ", host view id " + parent.getId());
        RxBus.getDefault().register(Object.class).subscribe(e -> System.out.println("posted on RxBus: " + e));
        ShadowLog.stream = System.out;
        BasePluginEntryPoint.INSTANCE.mainEntry(intent, host, parent);
        settle();
        ShadowLog.stream = null;
        System.out.println("sent to the server: " + ((EntCoreImpl) ICoreManagerBase.getEntCore()).getSent());
        System.out.println("started: " + shadowOf(host).getNextStartedActivity());
        printViews(parent, "");
    }

    /**
     * Opens the route through the router from a host activity, which is the main activity, and
     * gives the activity that shows it (the host itself for a fragment), or null.
     */
    public static Activity openRoute(String route, Bundle extras) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YYActivityManager.INSTANCE.setMainActivity(host);
        Uri.Builder uri = Uri.parse("host:/" + route).buildUpon();
        for (String key : extras.keySet()) {
            uri.appendQueryParameter(key, String.valueOf(extras.get(key)));
        }
        Postcard postcard = ARouter.getInstance().build(uri.build()).with(extras);
        Object result = postcard.navigation(host);
        idleMain();
        Intent started = shadowOf(host).getNextStartedActivity();
        // A provider (such as /User/View) may start its page only once its answers came or timed out.
        for (int i = 0; i < 20 && started == null && result instanceof IProvider; i++) {
            Thread.sleep(100);
            idleMain();
            started = shadowOf(host).getNextStartedActivity();
        }
        if (started != null && started.hasExtra(MAIN_TAB_ID)
                && started.getComponent().getClassName().equals(host.getClass().getName())) {
            started = showMainTab(host, started.getStringExtra(MAIN_TAB_ID));
        }
        if (started != null) {
            Class<? extends Activity> target = Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(target, started).setup().get();
            settle();
            return screen;
        } else if (result instanceof Fragment) {
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) result).commitNow();
            settle();
            return host;
        }
        System.out.println("route " + route + " gave " + result);
        return null;
    }

    /**
     * The host's main activity shows the tab that it is started with as the host does: its page
     * through the plug-in's /Entrance/Fragment service. Gives the activity that the service started.
     */
    private static Intent showMainTab(FragmentActivity main, String tabId) {
        String pageInfo = ARouter.getInstance().navigation(SerializationService.class)
                .object2Json(new PageInfo(tabId, null, null));
        ARouter.getInstance().build("/Entrance/Fragment").withString("page_info", pageInfo).navigation(main);
        idleMain();
        return shadowOf(main).getNextStartedActivity();
    }

    private static Bundle extras() throws Exception {
        Bundle b = new Bundle();
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = String.valueOf(e.getKey());
            if (!key.startsWith("extra.")) {
                continue;
            }
            String name = key.substring(6);
            String v = String.valueOf(e.getValue());
            if (v.startsWith("int:")) {
                b.putInt(name, Integer.parseInt(v.substring(4)));
            } else if (v.startsWith("long:")) {
                b.putLong(name, Long.parseLong(v.substring(5)));
            } else if (v.startsWith("bool:")) {
                b.putBoolean(name, Boolean.parseBoolean(v.substring(5)));
            } else if (v.startsWith("longs:")) {
                ArrayList<Long> list = new ArrayList<>();
                for (String s : v.substring(6).split(",")) {
                    if (!s.isEmpty()) {
                        list.add(Long.parseLong(s.trim()));
                    }
                }
                b.putSerializable(name, list);
            } else if (v.startsWith("gson:")) {
                int colon = v.indexOf(':', 5);
                b.putSerializable(name, (Serializable) new Gson().fromJson(v.substring(colon + 1),
                        Class.forName(v.substring(5, colon))));
            } else {
                b.putString(name, v);
            }
        }
        return b;
    }

    private static void printViews(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        String id = "";
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0) {
            id = "#" + v.getId();
        } else if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Resources.NotFoundException e) {
                id = "#" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            Drawable d = ((ImageView) v).getDrawable();
            text = " " + d.getClass().getSimpleName() + " " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
        }
        System.out.println(indent + v.getClass().getName() + " " + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printViews(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Lets the main thread run what the background work (requests, image loads) posts back, for two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idleMain();
        }
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
