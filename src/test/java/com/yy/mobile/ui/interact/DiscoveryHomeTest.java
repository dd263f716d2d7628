/*
 * Checks the discovery tab reached through /Discovery/Home against a local HTTP server. Banner
 * images load into the banner pager, list entries of an unknown type become spacer rows, and an
 * entry without a link ignores taps. A banner answer that is not JSON hides the banner row. Each
 * test starts the plug-in, fills the server's answers by path before the route opens, and closes
 * the server when it is done.
 */
package com.yy.mobile.ui.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.LocalServer;
import com.yy.mobile.plugin.main.R;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryHomeTest {
    /**
     * /Discovery/Home goes to the host's main tab, which shows it through /Entrance/Fragment, with the server's banners
     * over its sub-tab (the discovery list).
     */
    @Test
    public void discoveryTabShowsTheServersBanners() throws Exception {
        HostExample.startPlugin();
        try (LocalServer server = new LocalServer()) {
            server.answers.put("/red.png", LocalServer.png(30, 20, Color.RED));
            server.answers.put("/blue.png", LocalServer.png(30, 20, Color.BLUE));
            // The banner answer is one group of type 1 holding two items, each pointing at one of
            // the images served above.
            server.answers.put("/discovery/banner", ("{\"code\":0,\"data\":[{\"type\":1,\"data\":["
                    + "{\"id\":1,\"url\":\"yymobile://Web/Features\",\"picUrl\":\"" + server.base + "/red.png\"},"
                    + "{\"id\":2,\"url\":\"yymobile://Web/Features\",\"picUrl\":\"" + server.base + "/blue.png\"}]}]}")
                    .getBytes(StandardCharsets.UTF_8));
            Activity screen = HostExample.openRoute("/Discovery/Home", new Bundle());
            ViewPager subTabs = screen.findViewById(R.id.sp_interact);
            // The first sub-tab's title must be exactly this text.
            assertEquals("发现更多", String.valueOf(subTabs.getAdapter().getPageTitle(0)));
            assertNotNull(subTabs.findViewById(R.id.lv_app));
            // The pager is the banner container's first child, and its children are the banner
            // pages.
            ViewGroup pages = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.discoverBanner)).getChildAt(0);
            // The two items in the answer give two pages.
            assertEquals(2, pages.getChildCount());
            for (int i = 0; i < pages.getChildCount(); i++) {
                ImageView page = (ImageView) pages.getChildAt(i);
                Drawable image = page.getDrawable();
                // Glide crops the server's picture to the page; the placeholder keeps its own size.
                assertEquals(page.getWidth() + "x" + page.getHeight(), image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight());
            }
            // asked records the paths the server received, and the failure message prints them
            // when an image was never fetched.
            assertTrue(server.asked.toString(), server.asked.containsAll(Arrays.asList("/red.png", "/blue.png")));
        }
    }

    /**
     * The server's discovery entries fill the list: an entry of a type the list doesn't know gets a spacer
     * row, and a tap on an entry without a link leaves the screen as it is.
     */
    @Test
    public void unknownEntriesAreSpacersAndAnEntryWithoutALinkTakesATap() throws Exception {
        HostExample.startPlugin();
        try (LocalServer server = new LocalServer()) {
            // Entry 5 has type 2, which the list doesn't know. Entry 6 has type 1 and a null
            // actionUrl.
            server.answers.put("/discovery/info", ("{\"code\":0,\"data\":["
                    + "{\"id\":5,\"type\":2,\"name\":\"Later\"},"
                    + "{\"id\":6,\"type\":1,\"name\":\"Quiz\",\"actionUrl\":null}]}")
                    .getBytes(StandardCharsets.UTF_8));
            Activity screen = HostExample.openRoute("/Discovery/Home", new Bundle());
            ListView list = screen.findViewById(R.id.lv_app);
            // The two entries give three rows, with Quiz last at position 2.
            assertEquals(3, list.getAdapter().getCount());
            // A child count equal to the adapter count means every row has been laid out as a
            // child.
            assertEquals(3, list.getChildCount());
            TextView quiz = (TextView) list.getChildAt(2).findViewById(R.id.discovery_item_title);
            assertEquals("Quiz", quiz.getText().toString());
            HostExample.click(list.getChildAt(2).findViewById(R.id.discovery_item));
            // No started activity means the tap on an entry without a link left the screen as it
            // was.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    /** A banner answer that isn't JSON leaves the discovery tab up, without its banner row. */
    @Test
    public void aBannerAnswerThatIsNotJsonHidesTheBannerRow() throws Exception {
        HostExample.startPlugin();
        try (LocalServer server = new LocalServer()) {
            server.answers.put("/discovery/banner", "<html>busy</html>".getBytes(StandardCharsets.UTF_8));
            Activity screen = HostExample.openRoute("/Discovery/Home", new Bundle());
            // contains rather than equals, so the banner request still matches if its path carries
            // more than the bare path.
            assertTrue(server.asked.toString(), server.asked.stream().anyMatch(path -> path.contains("/discovery/banner")));
            assertEquals(View.GONE, screen.findViewById(R.id.discoverBannerll).getVisibility());
        }
    }
}
