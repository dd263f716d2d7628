package com.yy.mobile.plugin.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.configcenter.Publess;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.yy.mobile.ui.home.PageInfo;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ent.EntCoreImpl;
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs;
import com.yymobile.core.foundation.LocationCache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The host's part, and no more: starts the plug-in as the app does, then runs one action
 * (-Daction=NAME, or A,B in turn) or opens one route (-Droute=/Group/Path), with extras given as -Dextra.NAME=VALUE
 * (VALUE as is for a string; int:5, long:5, bool:true, longs:1,2 (a list), gson:CLASS:JSON, or
 * bundle:{"NAME":"VALUE",...}); -Dpost.CLASS=JSON posts events on both buses.
 * On a route's screen the user may then act: -Dgrant=CAMERA,... (permissions granted before),
 * -Dmedia=FILE,... (the device's photos), -Dcamera=FILE (the photo the camera app takes) and
 * -Dclick=A,B (taps, by id name or text, in order; A#N the Nth such; A=TEXT types TEXT into A instead);
 * -Dfollow=true brings up the activities the taps or the actions started and prints them.
 * The device has been on for minutes; -Ddebuggable=true plays a debug build of the app.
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
        // These three lines run on every call, outside the once-only block, because each test
        // brings a new application.
        BasicConfig.getInstance().setAppContext(RuntimeEnvironment.getApplication());
        ARouter.init(RuntimeEnvironment.getApplication());
        YYActivityManager.INSTANCE.init();
        // An empty domain list means the plug-in has not been initialised in this class loader
        // yet.
        if (ParallelInit.INSTANCE.pluginDomains().isEmpty()) {
            BasePluginEntryPoint.INSTANCE.initialize(MANAGER);
            // This step blocks until StartUpFinishEvent arrives, so runSteps returns only after
            // the plug-in's start-up has finished.
            ParallelInit.INSTANCE.addStep(new InitStep() {
                @Override
                public int stepLevel() {
                    return 1;
                }

                @Override
                public void doAction() {
                    CountDownLatch finished = new CountDownLatch(1);
                    // The subscription is made before the post, so a StartUpFinishEvent sent
                    // during that post still counts down.
                    Disposable d = RxBus.getDefault().register(StartUpFinishEvent.class)
                            .subscribe(e -> finished.countDown());
                    RxBus.getDefault().post(new EntLiveGetCoreEvent());
                    try {
                        // The wait is at most ten seconds; a start-up that never finishes fails
                        // here instead of hanging the run.
                        if (!finished.await(10, TimeUnit.SECONDS)) {
                            throw new IllegalStateException("the plug-in's start-up did not finish");
                        }
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, and the step returns without the
                        // start-up having finished.
                        Thread.currentThread().interrupt();
                    } finally {
                        // Disposed on every path, so no later StartUpFinishEvent reaches this
                        // latch.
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
        // The queued steps run on this thread; then the main looper drains what the start-up
        // posted.
        ParallelInit.INSTANCE.runSteps();
        idleMain();
    }

    @Test
    public void run() throws Exception {
        // The device has been on for some minutes; -Ddebuggable=true plays a debug build of the app.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        // Boolean.getBoolean is true only for "true"; a missing or other value plays a release
        // build. It is set before startPlugin, so the start-up sees it.
        BasicConfig.getInstance().setDebuggable(Boolean.getBoolean("debuggable"));
        startPlugin();
        System.out.println("routes: " + LogisticsCenter.groups() + "; providers: " + LogisticsCenter.providers());
        System.out.println("interceptors: " + LogisticsCenter.interceptors());
        System.out.println("js binders: " + JsBinders.INSTANCE.registered());
        System.out.println("config entries: " + Publess.registered().size());
        System.out.println("cores registered: " + DartsApi.registered().size());
        // Lists each core in the plug-in's darts map with the implementation DartsApi gives, or
        // null when none is registered.
        for (Class<?> core : new main$$$DartsFactory$$$proxy().getDartsMap().keySet()) {
            Object impl = DartsApi.getCore(core);
            System.out.println("core " + core.getName() + " -> " + (impl == null ? null : impl.getClass().getName()));
        }

        // Sign-in and replies are set before any action or route, so even the first request gets
        // its reply.
        storeReplies();
        String action = System.getProperty("action", "");
        String route = System.getProperty("route", "");
        // Both may be given: the actions run first, then the route opens.
        if (!action.isEmpty()) {
            runAction(action);
        }
        if (!route.isEmpty()) {
            prepareDevice();
            // A null screen means the route gave neither an activity nor a fragment; act then
            // returns at once.
            Activity screen = openRoute(route, extras());
            if (screen != null) {
                printViews(screen.getWindow().getDecorView(), "");
            }
            act(screen);
        }
    }

    /** What the user did before (-Dgrant, -Dmedia); the device's storage is mounted. */
    private static void prepareDevice() {
        // Storage is mounted, so the screen can write there; act lists what ends up on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // An empty -Dgrant splits into one empty name, which is skipped below.
        for (String permission : System.getProperty("grant", "").split(",")) {
            // SYSTEM_ALERT_WINDOW is also answered through Settings.canDrawOverlays, besides being
            // granted below.
            if (permission.equals("SYSTEM_ALERT_WINDOW")) {
                ShadowSettings.setCanDrawOverlays(true);
            }
            if (!permission.isEmpty()) {
                // A bare name gets the prefix (CAMERA becomes android.permission.CAMERA); a name
                // with a dot is taken as it stands.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                        permission.contains(".") ? permission : "android.permission." + permission);
            }
        }
        if (!System.getProperty("media", "").isEmpty()) {
            // The file list is static and set before the provider is created; row ids follow its
            // order from 1.
            MediaStandIn.files = System.getProperty("media").split(",");
            Robolectric.buildContentProvider(MediaStandIn.class).create(MediaStore.AUTHORITY);
        }
        // The device's location (-Dlocation={"latitude":..,"longitude":..,"city":".."}), found before the screen opens.
        if (System.getProperty("location") != null) {
            RxBus.getDefault().post(new ILocationClient_onReceiveLocation_EventArgs(0,
                    new Gson().fromJson(System.getProperty("location"), LocationCache.class)));
        }
    }

    /**
     * The user's part on the shown screen, then what came of it: each -Dpost.CLASS=JSON event posted
     * (a device's or a push's answer), -Dcamera, and -Dclick=A,B (taps, in order, on the shown view
     * or dialog button whose id name or text is A, or on the Nth such with A#N; A=TEXT types TEXT
     * into it instead). A screen of the plug-in that the shown one starts for a result comes up over
     * it, and gives its result back when it finishes.
     */
    private static void act(Activity screen) throws Exception {
        if (screen == null) {
            return;
        }
        // Events are posted and settled before the first tap, so the screen shows their effect.
        postEvents();
        settle();
        // A stack of shown screens: peek is the top one, which taps and the camera go to.
        ArrayDeque<Activity> shown = new ArrayDeque<>(Arrays.asList(screen));
        follow(shown);
        // The camera is answered before any tap, in case the screen asked for a photo as soon as
        // it opened.
        answerCamera(shown.peek());
        String clicks = System.getProperty("click", "");
        for (String step : clicks.split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            // Splits at the first '=' only, so the typed TEXT may itself hold '='.
            String[] nameAndText = step.split("=", 2);
            String[] name = nameAndText[0].split("#", 2);
            // Held in an array, so find can count it down across its recursion; without #N it is
            // 1, the first match.
            int[] nth = {name.length == 2 ? Integer.parseInt(name[1]) : 1};
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog is searched first; the screen is searched only when the dialog has
            // no match.
            View v = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), name[0], nth) : null;
            v = v != null ? v : find(shown.peek().getWindow().getDecorView(), name[0], nth);
            System.out.println("click " + step + (v == null ? ": not shown" : v.isEnabled() ? "" : ": disabled"));
            // A=TEXT types only into a TextView; any other view, or a step without '=', is tapped.
            if (v instanceof TextView && nameAndText.length == 2) {
                ((TextView) v).setText(nameAndText[1]);
            } else {
                // A view that was not found is null and takes no tap.
                click(v);
            }
            settle();
            follow(shown);
            answerCamera(shown.peek());
        }
        printSent();
        System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("then:");
        printViews(shown.peek().getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            printViews(dialog.getWindow().getDecorView(), "  ");
        }
        // The result is the first screen's, even when others were opened over it.
        System.out.println("result: " + shadowOf(screen).getResultCode() + " " + describe(shadowOf(screen).getResultIntent())
                + (screen.isFinishing() ? ", finishing" : ""));
        printStarted();
        // Lists every regular file under external storage, including the ones the screen wrote.
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            files.filter(Files::isRegularFile).forEach(f -> System.out.println("on the device's storage: " + f));
        }
    }

    /** The activities started, each brought up and printed with -Dfollow=true. */
    private static void printStarted() throws Exception {
        // getNextStartedActivity removes each intent it gives, so the loop ends once all are
        // printed.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("started: " + describe(i));
            // Only intents with a component are brought up; implicit ones are only printed.
            if (Boolean.getBoolean("follow") && i.getComponent() != null) {
                Activity next = bringUp(i);
                settle();
                printViews(next.getWindow().getDecorView(), "  ");
            }
        }
    }

    /** The requests sent to the server through the ent core, each its class and fields. */
    private static void printSent() {
        // The ent core must be an EntCoreImpl; with any other class this cast throws.
        for (Object request : ((EntCoreImpl) ICoreManagerBase.getEntCore()).getSent()) {
            System.out.println("sent to the server: " + request.getClass().getName() + " " + new Gson().toJson(request));
        }
    }

    /** Each -Dpost.CLASS=JSON event, posted on the default bus and on the plug-in's own (PluginBus). */
    private static void postEvents() throws Exception {
        // Several -Dpost events go out in the property set's order, not the command line's.
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("post.")) {
                // The key "post.a.b.E" names class a.b.E; its value is parsed as that class's
                // JSON.
                Object event = new Gson().fromJson(System.getProperty(key), Class.forName(key.substring(5)));
                RxBus.getDefault().post(event);
                PluginBus.INSTANCE.get().post(event);
            }
        }
    }

    /**
     * The top of the shown screens: one that finished gives its result back to the one under it;
     * one of the plug-in's screens that the top started for a result comes up over it.
     */
    private static void follow(ArrayDeque<Activity> shown) throws Exception {
        Activity top = shown.peek();
        // Only a finishing top with a screen under it is popped; the first screen stays, so act
        // reads its result.
        if (top.isFinishing() && shown.size() > 1) {
            shown.pop();
            System.out.println("closed " + top.getClass().getName() + ", result: " + shadowOf(top).getResultCode()
                    + " " + describe(shadowOf(top).getResultIntent()));
            // The result goes back with the top's own starting intent, so the screen below matches
            // its request.
            shadowOf(shown.peek()).receiveResult(top.getIntent(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
            settle();
            // The screen below may now finish or start another, so the same checks run again.
            follow(shown);
            return;
        }
        ShadowActivity.IntentForResult asked = shadowOf(top).peekNextStartedActivityForResult();
        // requestCode < 0 is a plain start. An intent without a component, such as the camera's,
        // is left to answerCamera.
        if (asked != null && asked.requestCode >= 0 && asked.intent.getComponent() != null) {
            // Taken off the queue, so this start is not brought up a second time.
            shadowOf(top).getNextStartedActivityForResult();
            shown.push(bringUp(asked.intent));
            settle();
            System.out.println("opened " + describe(asked.intent) + ":");
            printViews(shown.peek().getWindow().getDecorView(), "");
        }
    }

    /** The camera app: writes the -Dcamera photo where the screen asked and answers RESULT_OK. */
    private static void answerCamera(Activity screen) throws Exception {
        String photo = System.getProperty("camera", "");
        // The request is taken off the queue before the checks below; follow, which runs first,
        // has already taken a plug-in screen's request.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (photo.isEmpty() || asked == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.intent.getAction())) {
            return;
        }
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = screen.getContentResolver().openOutputStream(output)) {
            // Writes the photo's bytes to the EXTRA_OUTPUT uri that the screen gave.
            Files.copy(Paths.get(photo), out);
        }
        System.out.println("camera took " + photo + " into " + output);
        // The data intent is null: the screen reads the photo from the uri it gave.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, null);
        settle();
    }

    /** The nth[0]-th shown view under root whose id name or text is name. */
    private static View find(View root, String name, int[] nth) {
        // Nothing under a hidden view is searched or counted.
        if (!root.isShown()) {
            return null;
        }
        // Only ids with a package byte (id >>> 24 != 0) are looked up by name; a generated id such
        // as 5 gives 0 and can match only by text. Each match counts nth down, and the Nth match
        // is returned.
        if ((root instanceof TextView && name.equals(String.valueOf(((TextView) root).getText()))
                || root.getId() > 0 && (root.getId() >>> 24) != 0 && name.equals(root.getResources().getResourceEntryName(root.getId())))
                && --nth[0] == 0) {
            return root;
        }
        // Depth first, in child order, so #N counts matches in layout order.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), name, nth);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps v, or the nearest clickable view or list row that holds it; a disabled one takes no tap. */
    public static void click(View v) {
        // Walks up from v through its parents until one of them takes the tap.
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable()) {
                // A disabled clickable view stops the walk without a tap.
                if (x.isEnabled()) {
                    x.performClick();
                }
                return;
            }
            // A row of a list gets an item click with its position and id, because rows are often
            // not clickable themselves.
            if (x.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) x.getParent();
                int position = list.getPositionForView(x);
                list.performItemClick(x, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    /**
     * The intent and its extras on one line, or "no intent" for null.
     */
    private static String describe(Intent intent) {
        if (intent == null) {
            return "no intent";
        }
        StringBuilder sb = new StringBuilder(intent.toString());
        Bundle b = intent.getExtras();
        // A null bundle gives no keys.
        for (String key : b == null ? new ArrayList<String>() : new ArrayList<>(b.keySet())) {
            Object value = b.get(key);
            // Arrays print their elements; every other value prints its toString.
            sb.append(' ').append(key).append('=').append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
        }
        return sb.toString();
    }

    /** The device's media store: the -Dmedia images, with ids from 1. */
    public static class MediaStandIn extends ContentProvider {
        /**
         * Set before the provider is created; the file at index i has id i + 1.
         */
        public static String[] files = new String[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
            for (int i = 0; i < files.length; i++) {
                cursor.addRow(new Object[]{i + 1, files[i], 0});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The uri's last segment is the row id, so .../3 opens files[2]; a segment that is not
            // a number throws NumberFormatException.
            int i = Integer.parseInt(uri.getLastPathSegment()) - 1;
            if (i < 0 || i >= files.length) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(files[i]), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Sends the actions (-Daction=A,B: each in turn, as the app does on each click) to the plug-in. */
    private static void runAction(String actions) throws Exception {
        // A bare host activity stands in as the main activity; view ids come from
        // View.generateViewId.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        YYActivityManager.INSTANCE.setMainActivity(host);
        RelativeLayout parent = new RelativeLayout(host);
        parent.setId(View.generateViewId());
        // The app's main layout holds the stub that the centre tab's start panel inflates into.
        ViewStub liveButtonStub = new ViewStub(host);
        liveButtonStub.setId(View.generateViewId());
        parent.addView(liveButtonStub);
        host.setContentView(parent);
        // Prints the events posted on RxBus from here on, with their fields as JSON.
        RxBus.getDefault().register(Object.class).subscribe(e -> System.out.println("posted on RxBus: " + e.getClass().getName() + " " + new Gson().toJson(e)));
        // Logs go to the output only while the actions run; they are reset below.
        ShadowLog.stream = System.out;
        String[] sent = actions.split(",");
        for (int n = 0; n < sent.length; n++) {
            Intent intent = new Intent(sent[n]);
            // Every action gets the same extras.
            intent.putExtras(extras());
            System.out.println("action " + sent[n] + ", extras " + intent.getExtras() + ", host view id " + parent.getId()
                    + ", live button stub id " + liveButtonStub.getId());
            BasePluginEntryPoint.INSTANCE.mainEntry(intent, host, parent);
            // Between actions the results are settled and printed; after the last action the
            // events are posted first.
            if (n < sent.length - 1) {
                settle();
                printViews(parent, "");
            }
        }
        postEvents();
        settle();
        ShadowLog.stream = null;
        printSent();
        printStarted();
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
            // A uri carries text: a bundle or an object goes with the postcard only.
            if (extras.get(key) instanceof String || extras.get(key) instanceof Number || extras.get(key) instanceof Boolean) {
                uri.appendQueryParameter(key, String.valueOf(extras.get(key)));
            }
        }
        // All extras go with the postcard, including bundles and objects that the uri cannot
        // carry.
        Postcard postcard = ARouter.getInstance().build(uri.build()).with(extras);
        Object result = postcard.navigation(host);
        idleMain();
        Intent started = shadowOf(host).getNextStartedActivity();
        // A provider (such as /User/View) may start its page only once its answers came or timed out.
        for (int i = 0; i < 20 && started == null && result instanceof IProvider; i++) {
            // There are at most 20 waits of 100 ms, two seconds in all, each followed by running
            // what reached the main looper.
            Thread.sleep(100);
            idleMain();
            started = shadowOf(host).getNextStartedActivity();
        }
        // The plug-in started the host's main activity on a tab; the tab is shown through the
        // plug-in's service, not as a bare host activity.
        if (started != null && started.hasExtra(MAIN_TAB_ID)
                && started.getComponent().getClassName().equals(host.getClass().getName())) {
            started = showMainTab(host, started.getStringExtra(MAIN_TAB_ID));
        }
        if (started != null) {
            Activity screen = bringUp(started);
            settle();
            return screen;
        } else if (result instanceof Fragment) {
            // commitNow attaches the fragment before settle, so its views are there to print and
            // tap.
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, (Fragment) result).commitNow();
            settle();
            return host;
        }
        // The route gave neither a started activity nor a fragment.
        System.out.println("route " + route + " gave " + result);
        return null;
    }

    /** Brings up the activity that the intent starts, as the system would. */
    public static Activity bringUp(Intent started) {
        try {
            // The component must name an Activity class: an unknown class fails with
            // AssertionError, and a class that is not an Activity throws ClassCastException.
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
                    .asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The host's main activity shows the tab that it is started with as the host does: its page
     * through the plug-in's /Entrance/Fragment service. Gives the activity that the service started.
     */
    private static Intent showMainTab(FragmentActivity main, String tabId) {
        // The tab travels as a serialised PageInfo under "page_info", made with the router's own
        // serialisation service.
        String pageInfo = ARouter.getInstance().navigation(SerializationService.class)
                .object2Json(new PageInfo(tabId, null, null));
        ARouter.getInstance().build("/Entrance/Fragment").withString("page_info", pageInfo).navigation(main);
        idleMain();
        // This is null when the service started nothing.
        return shadowOf(main).getNextStartedActivity();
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
                // The key "reply.a.b.R" names class a.b.R, and the value is parsed as that class.
                Class<Object> cls = (Class<Object>) Class.forName(key.substring(6));
                ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(cls, new Gson().fromJson(System.getProperty(key), cls));
            }
        }
    }

    /**
     * Every -Dextra.NAME=VALUE becomes NAME in one bundle, typed by put.
     */
    private static Bundle extras() throws Exception {
        Bundle b = new Bundle();
        for (Map.Entry<Object, Object> e : System.getProperties().entrySet()) {
            String key = String.valueOf(e.getKey());
            if (!key.startsWith("extra.")) {
                continue;
            }
            put(b, key.substring(6), String.valueOf(e.getValue()));
        }
        return b;
    }

    /** VALUE as is for a string, or int:, long:, bool:, longs:, gson:CLASS:JSON, bundle:{"NAME":"VALUE",...}. */
    private static void put(Bundle b, String name, String v) throws Exception {
        // Inner values follow the same rules, so bundle:{"a":"int:5"} puts int 5 under a.
        if (v.startsWith("bundle:")) {
            Bundle inner = new Bundle();
            Map<String, String> values = new Gson().fromJson(v.substring(7), new TypeToken<Map<String, String>>() { }.getType());
            for (Map.Entry<String, String> value : values.entrySet()) {
                put(inner, value.getKey(), value.getValue());
            }
            b.putBundle(name, inner);
        } else if (v.startsWith("int:")) {
            b.putInt(name, Integer.parseInt(v.substring(4)));
        } else if (v.startsWith("long:")) {
            b.putLong(name, Long.parseLong(v.substring(5)));
        } else if (v.startsWith("bool:")) {
            b.putBoolean(name, Boolean.parseBoolean(v.substring(5)));
        } else if (v.startsWith("longs:")) {
            ArrayList<Long> list = new ArrayList<>();
            // "longs:1, 2" gives [1, 2]: parts are trimmed and empty parts skipped, so "longs:"
            // gives an empty list.
            for (String s : v.substring(6).split(",")) {
                if (!s.isEmpty()) {
                    list.add(Long.parseLong(s.trim()));
                }
            }
            b.putSerializable(name, list);
        } else if (v.startsWith("gson:")) {
            // Splits at the first ':' after "gson:", so the JSON may hold colons: gson:a.B:{"x":1}
            // parses {"x":1} as a.B. With no such colon, substring throws.
            int colon = v.indexOf(':', 5);
            Object value = new Gson().fromJson(v.substring(colon + 1), Class.forName(v.substring(5, colon)));
            // A Parcelable object goes in as Parcelable; anything else must be Serializable, or
            // the cast throws.
            if (value instanceof Parcelable) {
                b.putParcelable(name, (Parcelable) value);
            } else {
                b.putSerializable(name, (Serializable) value);
            }
        } else {
            // Any other value is a string, even one that looks like a number.
            b.putString(name, v);
        }
    }

    /**
     * Prints the shown views as an indented tree, with id, text, image, video and checked state.
     */
    private static void printViews(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        String id = "";
        // A generated id (top byte 0) prints as #N; a resource id prints its entry name, or hex
        // when it has none.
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
        // An image shows its drawable's class and size; a video shows its uri and whether it is
        // playing.
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            Drawable d = ((ImageView) v).getDrawable();
            text = " " + d.getClass().getSimpleName() + " " + d.getIntrinsicWidth() + "x" + d.getIntrinsicHeight();
        } else if (v instanceof VideoView) {
            text = " " + shadowOf((VideoView) v).getVideoURIString()
                    + (shadowOf((VideoView) v).getCurrentVideoState() == ShadowVideoView.START ? " playing" : "");
        }
        if (v instanceof Checkable && ((Checkable) v).isChecked()) {
            text += " checked";
        }
        System.out.println(indent + v.getClass().getName() + " " + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printViews(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Gives answers and delayed work about three seconds to arrive, the main looper's clock moving along. */
    private static void settle() throws InterruptedException {
        // 30 steps of 100 ms: real sleeps let other threads deliver, and the looper clock moves 3
        // s, so posts delayed up to 3 s run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Runs only what is due now; the looper clock does not move.
     */
    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
