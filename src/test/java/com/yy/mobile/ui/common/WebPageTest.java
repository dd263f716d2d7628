package com.yy.mobile.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** The web page route loads the address it is given into a web view with the app's JS objects. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebPageTest.LoadsKept.class)
public class WebPageTest {

    /** Robolectric's web view, keeping every address loaded, not only the last. */
    @Implements(WebView.class)
    public static class LoadsKept extends ShadowWebView {
        /**
         * Each web view's shadow keeps its own list, so each page's loads are checked apart.
         */
        final List<String> loads = new ArrayList<>();

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            loads.add(url);
            // Calls through so Robolectric's own record of the last address still works.
            super.loadUrl(url, headers);
        }
    }

    @Test
    public void webViewLoadsTheGivenAddressWithTheJsObjectsAndAnEmptyOneLoadsNothing() {
        HostExample.startPlugin();
        LoadsKept page = open("https://m.example/event/a.html?x=1");
        // The first load is the given address unchanged, with its query kept.
        assertEquals("https://m.example/event/a.html?x=1", page.loads.get(0));
        assertNotNull(page.getJavascriptInterface("AndroidJSInterfaceV2"));
        assertNotNull(page.getJavascriptInterface(WebViewFragment.JSOPERATION_YYCLIENT));

        // With an empty address, any load must be a javascript: call, so no page is loaded. The
        // loop also passes when nothing was loaded.
        for (String url : open("").loads) {
            assertTrue(url, url.startsWith("javascript:"));
        }
    }

    private static LoadsKept open(String url) {
        // A new host for each call, so the intent read below is this call's own.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/Web/View").withString("url", url).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        JsSupportWebAcitivity screen = Robolectric.buildActivity(JsSupportWebAcitivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The @Config on the class makes this shadow a LoadsKept.
        return Shadow.extract(screen.findViewById(R.id.mn_web_view));
    }
}
