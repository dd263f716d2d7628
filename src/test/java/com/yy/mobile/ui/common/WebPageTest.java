/*
 * Robolectric tests of the web page route. screen navigates /Web/View with a url from a host
 * activity and builds the JsSupportWebAcitivity the router asked for, and open returns the
 * LoadsKept shadow of that screen's web view. LoadsKept records every load, so tests can see what
 * was fetched and whether only scripts ran. Tests that change shared state, such as the offline
 * web service, the Darts cores, the JS safe domains and the audio source, change it inside try and
 * restore it in finally. fromPage calls the JS bridge from a separate thread while moving the main
 * looper on.
 */
package com.yy.mobile.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.configcenter.Publess;
import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsApi;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.RxBus;
import com.yy.mobile.config.JsSafeDomainConfig;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IChannelLinkClient_onCurrentMultiKick_EventArgs;
import com.yy.mobile.plugin.main.events.IWebViewClient_openActWindow_EventArgs;
import com.yy.mobile.ui.rechargebanner.WebViewPopupController;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.UiModule;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.basechannel.ChannelLinkCoreImpl;
import com.yymobile.core.basechannel.IChannelLinkCore;
import com.yymobile.core.basechannel.SessMultiKick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import tv.athena.core.axis.Axis;
import webfemms.duowan.com.webfemms.api.IWebfemmsService;
import webfemms.duowan.com.webfemms.api.NoOfflineWebfemmsService;

/** The web page route loads the address it is given into a web view with the app's JS objects, and answers its page and its user there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPageTest.LoadsKept.class)
public class WebPageTest {

    /**
     * Robolectric's web view, keeping every address loaded, not only the last; as a real one, it is
     * still on its page after running a script.
     */
    @Implements(WebView.class)
    public static class LoadsKept extends ShadowWebView {
        /**
         * Every url given to loadUrl, in order, scripts included.
         */
        final List<String> loads = new ArrayList<>();
        /**
         * The last address that was not a script, so getUrl keeps returning the page after
         * javascript: loads.
         */
        private String address;

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            loads.add(url);
            if (!url.startsWith("javascript:")) {
                address = url;
            }
            // The base shadow still receives each load, so its own handling is kept.
            super.loadUrl(url, headers);
        }

        @Implementation
        @Override
        protected String getUrl() {
            return address;
        }
    }

    @Test
    public void webViewLoadsTheGivenAddressWithTheJsObjectsAndAnEmptyOneLoadsNothing() {
        HostExample.startPlugin();
        // The given address must be the first load, and both JS objects must be registered on the
        // view.
        LoadsKept page = open("https://m.example/event/a.html?x=1");
        assertEquals("https://m.example/event/a.html?x=1", page.loads.get(0));
        assertNotNull(page.getJavascriptInterface("AndroidJSInterfaceV2"));
        assertNotNull(page.getJavascriptInterface(WebViewFragment.JSOPERATION_YYCLIENT));

        // With an empty address, script loads may still happen, but every load must be a
        // javascript: one, so no page is fetched.
        for (String url : open("").loads) {
            assertTrue(url, url.startsWith("javascript:"));
        }
    }

    @Test
    public void anHttpsPageTakesNoPlainHttpContent() {
        HostExample.startPlugin();
        WebView view = screen("https://m.example/event/b.html").get().findViewById(R.id.mn_web_view);
        // An https address must leave the web view refusing mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
    }

    @Test
    public void thePageWhoseFailedResourcesNowVerifyIsTriedAgainAndLoadsWhenOpenedAgain() {
        HostExample.startPlugin();
        Map<String, String> local = new HashMap<>();
        // The service expects the same verify code for every .js address and reads local codes
        // from the map. The map starts empty, so at first no script verifies.
        Axis.Companion.registerService(IWebfemmsService.class, new NoOfflineWebfemmsService() {
            @Override
            public String getVerifyCode(String url) {
                return url.endsWith(".js") ? "c0de" : null;
            }

            @Override
            public String getLocalFileVerifyCode(String url) {
                return local.get(url);
            }
        });
        try {
            JsSupportWebAcitivity screen = screen("https://m.example/shop/c.html").get();
            WebView view = screen.findViewById(R.id.mn_web_view);
            // The three script requests go through the web view client while none of them has a
            // local code.
            for (String js : new String[]{"a.js", "b.js", "c.js"}) {
                ((LoadsKept) Shadow.extract(view)).getWebViewClient().shouldInterceptRequest(view, "https://m.example/shop/" + js);
            }
            // Only a.js verifies at the reload tap. b.js and c.js verify only afterwards, and
            // opening the page again must load the page address itself first.
            local.put("https://m.example/shop/a.js", "c0de");
            screen.findViewById(R.id.tv_reload).performClick();
            local.put("https://m.example/shop/b.js", "c0de");
            local.put("https://m.example/shop/c.js", "c0de");
            assertEquals("https://m.example/shop/c.html", open("https://m.example/shop/c.html").loads.get(0));
        } finally {
            // Restored in finally so later tests get the default service even if an assert fails.
            Axis.Companion.registerService(IWebfemmsService.class, new NoOfflineWebfemmsService());
        }
    }

    @Test
    public void okOnTheChannelTakeoverQuestionTakesTheChannelOver() throws Exception {
        HostExample.startPlugin();
        List<String> asked = new ArrayList<>();
        IChannelLinkCore channels = ICoreManagerBase.getChannelLinkCore();
        // The channel core is replaced with one that only records take-over and leave calls. The
        // original core is kept and reinstalled in finally.
        DartsApi.init(cores(new ChannelLinkCoreImpl() {
            @Override
            public void joinChannelByKickMulti(long sid, long ssid, SessMultiKick kick, String reason, Map<String, String> extendInfo) {
                asked.add("take over " + sid);
            }

            @Override
            public void leaveChannel() {
                asked.add("leave");
            }
        }));
        List<String> domains = Publess.of(JsSafeDomainConfig.class).getData().getDomains();
        // The page's domain is put on the JS safe list for this test, and the previous list is
        // restored afterwards.
        Publess.of(JsSafeDomainConfig.class).getData().setDomains(Collections.singletonList("m.example"));
        try {
            // The page asks to join channel 5, and a multi-kick event for session 5 then makes the
            // screen show its question dialog.
            fromPage(open("https://m.example/live/d.html"), "channel", "joinChannel", "{\"sid\":\"5\"}");
            RxBus.getDefault().post(new IChannelLinkClient_onCurrentMultiKick_EventArgs(new SessMultiKick(5)));
            ArrayList<View> ok = new ArrayList<>();
            // The first view in the latest dialog with that text is clicked. The only recorded
            // call must be the take-over of 5, with no leave.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
            ok.get(0).performClick();
            assertEquals(Collections.singletonList("take over 5"), asked);
        } finally {
            DartsApi.init(cores(channels));
            Publess.of(JsSafeDomainConfig.class).getData().setDomains(domains);
        }
    }

    @Test
    public void aRecordingStoppedByLeavingThePageReachesThePage() throws Exception {
        HostExample.startPlugin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every read returns -1, so the recorder gets no audio.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                return -1;
            }
        });
        List<String> domains = Publess.of(JsSafeDomainConfig.class).getData().getDomains();
        Publess.of(JsSafeDomainConfig.class).getData().setDomains(Collections.singletonList("m.example"));
        try {
            ActivityController<JsSupportWebAcitivity> screen = screen("https://m.example/voice/e.html");
            LoadsKept page = Shadow.extract(screen.get().findViewById(R.id.mn_web_view));
            fromPage(page, "device", "startRecordAudio", "");
            // Pausing the screen stops the recording. The loop then gives the result up to 100
            // rounds of 20 ms while idling the main looper.
            screen.pause();
            for (int i = 0; i < 100 && !String.valueOf(page.getLastEvaluatedJavascript()).contains("speechRecordAudio"); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The result must reach the page as a speechRecordAudio script call with code 0.
            assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().startsWith("javascript:speechRecordAudio({\"code\":0,"));
        } finally {
            ShadowAudioRecord.clearSource();
            Publess.of(JsSafeDomainConfig.class).getData().setDomains(domains);
        }
    }

    @Test
    public void aPageWritingTheTitleColourWithAHashStillGetsItsRightButton() {
        HostExample.startPlugin();
        JsSupportWebAcitivity screen = screen("https://m.example/b.html").get();
        // The title colour has a leading hash and the background colour has none. With both forms,
        // the right item's text must still be shown.
        new UiModule(screen, null, null, null).invoke("setTitleWithBackground",
                "{\"title\":{\"title\":\"Rank\",\"titletextcolor\":\"#336699\",\"titlebackgroundcolor\":\"ffffff\"},"
                        + "\"rightItem\":{\"title\":\"Share\",\"id\":3}}", null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Breadth-first walk over the title bar that appends children to the same list it is
        // reading. A TextView counts if its own visibility is VISIBLE, whatever its parents'
        // visibility.
        List<View> views = new ArrayList<>(Collections.singletonList(screen.findViewById(R.id.web_title)));
        for (int i = 0; i < views.size(); i++) {
            for (int j = 0; views.get(i) instanceof ViewGroup && j < ((ViewGroup) views.get(i)).getChildCount(); j++) {
                views.add(((ViewGroup) views.get(i)).getChildAt(j));
            }
            if (views.get(i) instanceof TextView && views.get(i).getVisibility() == View.VISIBLE) {
                texts.add(((TextView) views.get(i)).getText().toString());
            }
        }
        assertTrue(texts.toString(), texts.contains("Share"));
    }

    @Test
    public void twoActivityPopupsOpenedTogetherEachKeepTheirOwnSize() {
        HostExample.startPlugin();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WebViewPopupController popups = new WebViewPopupController();
        popups.init(host);
        // The two popups share a landscape rect but have portrait widths 100 and 200. Both are
        // opened before the looper runs.
        String landscape = ",\"landscape\":{\"x\":0,\"y\":0,\"width\":300,\"height\":200}}";
        popups.openActWindow(new IWebViewClient_openActWindow_EventArgs("{\"actId\":\"a\",\"actUrl\":\"https://m.example/a.html\","
                + "\"portrait\":{\"x\":0,\"y\":0,\"width\":100,\"height\":120}" + landscape));
        popups.openActWindow(new IWebViewClient_openActWindow_EventArgs("{\"actId\":\"b\",\"actUrl\":\"https://m.example/b.html\","
                + "\"portrait\":{\"x\":0,\"y\":0,\"width\":200,\"height\":240}" + landscape));
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> widths = new ArrayList<>();
        // The widths are read in the fragment manager's order, and the assert expects that order
        // to match the opening order: 100, then 200.
        for (Fragment popup : host.getSupportFragmentManager().getFragments()) {
            widths.add(((DialogFragment) popup).getDialog().getWindow().getAttributes().width);
        }
        assertEquals(Arrays.asList(100, 200), widths);
    }

    private static LoadsKept open(String url) {
        return Shadow.extract(screen(url).get().findViewById(R.id.mn_web_view));
    }

    /**
     * The router's intent is taken from the host, and the test builds the activity itself. The
     * main looper is idled after navigation and again after setup, so posted work such as the
     * first load has run.
     */
    private static ActivityController<JsSupportWebAcitivity> screen(String url) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/Web/View").withString("url", url).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The controller is returned so a test can drive lifecycle steps such as pause.
        ActivityController<JsSupportWebAcitivity> screen = Robolectric.buildActivity(JsSupportWebAcitivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** Calls the page's bridge as its script does: on the bridge's own thread, while the screen's thread runs. */
    private static void fromPage(LoadsKept page, String module, String method, String json) throws InterruptedException {
        // The invoke runs on its own HandlerThread. The test thread idles the main looper every 10
        // ms until the call ends, so work the bridge posts to the main thread can run meanwhile.
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        CountDownLatch done = new CountDownLatch(1);
        new Handler(bridge.getLooper()).post(() -> {
            ((JavaScriptInterface) page.getJavascriptInterface("AndroidJSInterfaceV2")).invoke(module, method, json, "");
            done.countDown();
        });
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The thread is ended and joined before a last idle runs whatever the call left posted.
        bridge.quitSafely();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A single factory that maps only IChannelLinkCore, and whose Darts lambda returns the given
     * instance.
     */
    private static DartsFactory[] cores(IChannelLinkCore channels) {
        return new DartsFactory[]{new DartsFactory() {
            @Override
            public Map<Class, Darts> getDartsMap() {
                return Collections.singletonMap(IChannelLinkCore.class, new Darts(true, () -> channels));
            }

            @Override
            public String getDartsFactoryName() {
                return "test";
            }
        }};
    }
}
