/*
 * Opens the plug-in's live test page through the router and checks its two channel players. It
 * also sends routes and calls through the bridge that other plug-ins use to reach this one. Each
 * test starts the plug-in and builds a host FragmentActivity. Started intents are read from the
 * host's shadow after idling the main looper. Bridge results are checked by the class name and
 * extras of the page that starts.
 */
package com.yy.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoView;
import com.yy.mobile.ui.common.RouteFragmentActivity;
import com.yy.mobile.ui.profile.anchor.personalpage.NewPersonPageActivity;
import com.yy.mobile.ui.report.ReportActivity;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.businesstranport.IBridgeToMainPluginCore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The live test page, and the bridge through which other plug-ins open pages. */
@RunWith(RobolectricTestRunner.class)
public class LiveTestAndBridgeTest {
    private FragmentActivity host;

    @Before
    public void start() {
        HostExample.startPlugin();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void liveTestPageStartsPlayingAChannelAndStops() {
        ARouter.getInstance().build("/test/live").navigation(host);
        Intent intent = started();
        assertEquals(RouteFragmentActivity.class.getName(), intent.getComponent().getClassName());
        // The route only yields an intent, so the RouteFragmentActivity is built from it by hand.
        // The looper is idled so the page's fragment is attached before views are looked up.
        Activity page = Robolectric.buildActivity(RouteFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AudienceVideoView video = page.findViewById(R.id.live_test_video_view1);
        ((TextView) page.findViewById(R.id.live_test_sid1)).setText(" 1234 ");
        ((TextView) page.findViewById(R.id.live_test_ssid1)).setText("5678");
        // The sid was typed with surrounding spaces, " 1234 ", and the start button must still set
        // player 1 playing.
        page.findViewById(R.id.live_test_start_bt1).performClick();
        assertTrue(video.isPlaying());
        // Starting channel 1 must not touch player 2.
        assertFalse(((AudienceVideoView) page.findViewById(R.id.live_test_video_view2)).isPlaying());
        page.findViewById(R.id.live_test_stop_bt1).performClick();
        assertFalse(video.isPlaying());
    }

    @Test
    public void liveTestPageStaysStillWhenAChannelFieldIsBlankOrNotANumber() {
        ARouter.getInstance().build("/test/live").navigation(host);
        Activity page = Robolectric.buildActivity(RouteFragmentActivity.class, started()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) page.findViewById(R.id.live_test_ssid1)).setText("5678");
        // Here sid1 is left blank, so pressing start 1 must not start player 1.
        page.findViewById(R.id.live_test_start_bt1).performClick();
        ((TextView) page.findViewById(R.id.live_test_sid2)).setText("1234");
        ((TextView) page.findViewById(R.id.live_test_ssid2)).setText("56x");
        // Here ssid2 "56x" is not a number, so pressing start 2 must not start player 2.
        page.findViewById(R.id.live_test_start_bt2).performClick();
        assertFalse(((AudienceVideoView) page.findViewById(R.id.live_test_video_view1)).isPlaying());
        assertFalse(((AudienceVideoView) page.findViewById(R.id.live_test_video_view2)).isPlaying());
    }

    @Test
    public void bridgeOpensThePageThatAnotherPluginAsksFor() {
        // The inner page uri is encoded so that its own query stays inside the single pluginAction
        // parameter. The started page must be the inner target with its anchor uid 5.
        ARouter.getInstance().build(Uri.parse("yymobile://PluginBridge/Entry?pluginId=com.example.other&pluginAction="
                + Uri.encode("yymobile://User/PersonPage?extra_anchor_uid=5"))).navigation(host);
        Intent page = started();
        assertEquals(NewPersonPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(5L, page.getLongExtra("extra_anchor_uid", 0));
    }

    @Test
    public void bridgeCoreThatAnotherPluginGetsOpensTheReportPage() {
        // Any plug-in can fetch this bridge core from CoreFactory. showReport must start
        // ReportActivity with the given uid in report_user_uid.
        CoreFactory.getCore(IBridgeToMainPluginCore.class).showReport(host, 7L, null);
        Intent page = started();
        assertEquals(ReportActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(7L, page.getLongExtra("report_user_uid", 0));
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }
}
