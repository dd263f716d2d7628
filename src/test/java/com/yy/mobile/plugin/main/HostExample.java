package com.yy.mobile.plugin.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.apt.darts.main$$$DartsFactory$$$proxy;
import com.yy.android.small.pluginbase.IPluginManager;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.event.EntLiveGetCoreEvent;
import com.yy.mobile.baseapi.event.StartUpFinishEvent;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.start.InitStep;
import com.yy.mobile.start.ParallelInit;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ent.EntCoreImpl;

import java.io.Serializable;
import java.time.Duration;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, and no more: starts the plug-in as the app does, then runs one action
 * (-Daction=NAME) or opens one route (-Droute=/Group/Path), with extras given as -Dextra.NAME=VALUE
 * (VALUE as is for a string; int:5, long:5, bool:true, longs:1,2 (a list), or gson:CLASS:JSON).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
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

        storeReplies();
        String action = System.getProperty("action", "");
        String route = System.getProperty("route", "");
        if (!action.isEmpty()) {
            runAction(action);
        }
        if (!route.isEmpty()) {
            openRoute(route);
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
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            idleMain();
        }
        ShadowLog.stream = null;
        System.out.println("sent to the server: " + ((EntCoreImpl) ICoreManagerBase.getEntCore()).getSent());
        System.out.println("started: " + shadowOf(host).getNextStartedActivity());
        printViews(parent, "");
    }

    private static void openRoute(String route) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle extras = extras();
        Uri.Builder uri = Uri.parse("host:/" + route).buildUpon();
        for (String key : extras.keySet()) {
            uri.appendQueryParameter(key, String.valueOf(extras.get(key)));
        }
        Postcard postcard = ARouter.getInstance().build(uri.build()).with(extras);
        Object result = postcard.navigation(host);
        idleMain();
        Intent started = shadowOf(host).getNextStartedActivity();
        if (started != null) {
            Class<? extends Activity> target = Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(target, started).setup().get();
            settle(screen.getWindow().getDecorView());
            printViews(screen.getWindow().getDecorView(), "");
        } else if (result instanceof Fragment) {
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) result).commitNow();
            settle(host.getWindow().getDecorView());
            printViews(host.getWindow().getDecorView(), "");
        } else {
            System.out.println("route " + route + " gave " + result);
        }
    }

    /**
     * -Dreply.CLASS=JSON: the server's reply that the ent core gives to requests answered with CLASS;
     * -Duid=N: the user signs in with that id first.
     */
    @SuppressWarnings("unchecked")
    private static void storeReplies() throws Exception {
        if (System.getProperty("uid") != null) {
            LoginUtil.login(new Account.Builder().setUserId(Long.getLong("uid")).build());
        }
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("reply.")) {
                Class<Object> cls = (Class<Object>) Class.forName(key.substring(6));
                ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(cls, new Gson().fromJson(System.getProperty(key), cls));
            }
        }
    }

    /**
     * Once the screen is up: posts each -Dpost.CLASS=JSON event on the bus (a device's or a push's
     * answer), then runs -Dtaps=ID=TEXT,ID,... (types the text into the view of that id name, or
     * clicks it), giving the answers time to arrive after each; prints what was sent to the ent
     * core and the last toast.
     */
    private static void settle(View screen) throws Exception {
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("post.")) {
                RxBus.getDefault().post(new Gson().fromJson(System.getProperty(key), Class.forName(key.substring(5))));
            }
        }
        String taps = System.getProperty("taps", "");
        for (String tap : (taps.isEmpty() ? "" : "," + taps).split(",", -1)) {
            String[] idAndText = tap.split("=", 2);
            View view = tap.isEmpty() ? null : screen.findViewById(R.id.class.getField(idAndText[0]).getInt(null));
            if (view != null && idAndText.length == 2) {
                ((TextView) view).setText(idAndText[1]);
            } else if (view != null) {
                view.performClick();
            }
            for (int i = 0; i < 30; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        System.out.println("sent to the server: " + ((EntCoreImpl) ICoreManagerBase.getEntCore()).getSent());
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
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
        System.out.println(indent + v.getClass().getName() + " " + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printViews(g.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
