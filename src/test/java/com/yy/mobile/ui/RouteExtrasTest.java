/*
 * Opens routed screens through HostExample.openRoute with a Bundle of extras and checks that the
 * fields annotated with @Autowired were filled. For the person page, the filled uid is seen in a
 * request that reaches a LocalServer. For web pages, it is seen in the URL the WebViewFragment
 * reports.
 */
package com.yy.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.LocalServer;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Screens opened through the router take their @Autowired extras. */
@RunWith(RobolectricTestRunner.class)
public class RouteExtrasTest {
    @Before
    public void start() {
        HostExample.startPlugin();
    }

    /** The app's base activity and base fragment fill the fields: the person page asks for its uid, the web tab loads its page. */
    @Test
    public void baseScreensTakeTheirExtras() throws Exception {
        // try-with-resources stops the server and clears the base-address property before the web
        // part of the test runs.
        try (LocalServer server = new LocalServer()) {
            Bundle person = new Bundle();
            person.putLong("extra_anchor_uid", 42);
            HostExample.openRoute("/User/PersonPage", person);
            // On failure, the message lists every request the server saw.
            assertTrue(server.asked.toString(), server.asked.stream().anyMatch(q -> q.contains("anchorUid=42")));
        }
        Bundle web = new Bundle();
        web.putString("webpage", "http://page.example.com/blue");
        // The page is given an http address and must report loading the https form of it.
        assertEquals("https://page.example.com/blue", loaded(HostExample.openRoute("/TinyVideo/WebPage", web)));
    }

    @Test
    public void webFeaturesLoadsItsUrl() throws Exception {
        Bundle web = new Bundle();
        web.putString("url", "http://page.example.com/red");
        assertEquals("https://page.example.com/red", loaded(HostExample.openRoute("/Web/Features", web)));
    }

    /**
     * Reads the URL from the WebViewFragment placed in routeContainer. The returned activity is
     * expected to be a FragmentActivity.
     */
    private static String loaded(Activity page) {
        return ((WebViewFragment) ((FragmentActivity) page).getSupportFragmentManager()
                .findFragmentById(R.id.routeContainer)).getCurrentUrl();
    }
}
