/*
 * Checks the settings, account-security, environment-lab and log pages. These cover a toggle kept
 * in CommonPref across visits, the security page's logged-out toast and logged-in web link
 * carrying the uid, and the lab's buttons that clear named preference keys and switches that store
 * values. A log search with text that is no valid pattern must report zero results. Pages are
 * opened by open, which navigates from the host built in start and brings up the recorded Intent.
 * logout runs after each test so a login does not carry over.
 */
package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.configcenter.Publess;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.KeepAliveConfig;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.pref.CommonPref;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/** The settings, account-security and environment-lab pages, opened through the router. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    private FragmentActivity host;

    @Before
    public void start() {
        HostExample.startPlugin();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void logout() {
        LoginUtil.logout();
    }

    @Test
    public void settingsToggleIsStoredAndShownOnTheNextVisit() {
        // Each open builds a new activity, so the second check reads the stored preference rather
        // than the same switch's state.
        CompoundButton invisible = open("/PersonalCenter/Setting").findViewById(R.id.switch_setting_chat_invisible);
        assertFalse(invisible.isChecked());
        invisible.performClick();
        assertTrue(CommonPref.instance().getBoolean(SettingActivity.PRE_INVISIBLE_LOGIN_SETTING, false));
        CompoundButton again = open("/PersonalCenter/Setting").findViewById(R.id.switch_setting_chat_invisible);
        assertTrue(again.isChecked());
    }

    @Test
    public void safeCenterEntryOpensItsPageWithTheUidAndLoggedOutAsksToSignIn() {
        Activity loggedOut = open("/setting/safeCenter");
        // Logged out, cancel account shows the not-capable toast and starts nothing.
        loggedOut.findViewById(R.id.ll_cancel_account).performClick();
        assertEquals(loggedOut.getString(R.string.str_acc_not_capable), ShadowToast.getTextOfLatestToast());
        assertNull(started(loggedOut));

        // The login comes before the page is opened again, so the new page sees uid 42.
        LoginUtil.login(new Account.Builder().setUserId(42).build());
        Activity page = open("/setting/safeCenter");
        page.findViewById(R.id.ll_violation_query).performClick();
        Intent web = started(page);
        assertEquals(JsSupportWebAcitivity.class.getName(), web.getComponent().getClassName());
        Uri url = Uri.parse(web.getStringExtra(JsSupportWebAcitivity.WEB_URL));
        // The web address carries the logged-in uid as its uid query parameter.
        assertEquals("42", url.getQueryParameter("uid"));
    }

    @Test
    public void labClearButtonRemovesWhatItNamesAndSwitchStoresItsValue() {
        // Three keys are stored. The face-value button must remove the first two and leave the
        // third.
        CommonPref.instance().putBoolean("face_value_first_play", true);
        CommonPref.instance().putInt("face_value_login_limit_count", 3);
        CommonPref.instance().putBoolean("wx_subscribe_has_monitor", true);
        Activity lab = open("/dev/lab");
        lab.findViewById(R.id.bt_face_value).performClick();
        assertFalse(CommonPref.instance().contains("face_value_first_play"));
        assertFalse(CommonPref.instance().contains("face_value_login_limit_count"));
        assertTrue(CommonPref.instance().contains("wx_subscribe_has_monitor"));

        // maxTry is set to 4 and counters 1 to 5 are stored, so clearing must remove counter 4 and
        // keep counter 5.
        Publess.of(KeepAliveConfig.class).update(Collections.singletonMap("KeepAliveConfig", "{\"maxTry\":\"4\"}"));
        for (int i = 1; i <= 5; i++) {
            CommonPref.instance().putInt("keep_alive_daemon_try_cnt_" + i, 1);
        }
        lab.findViewById(R.id.bt_clear_keep_alive).performClick();
        assertFalse(CommonPref.instance().contains("keep_alive_daemon_try_cnt_4"));
        assertTrue(CommonPref.instance().contains("keep_alive_daemon_try_cnt_5"));

        // Each click flips the stored flag. The second read defaults to true, so a removed key
        // fails rather than passing as false.
        lab.findViewById(R.id.sb_danmu_switch).performClick();
        assertTrue(CommonPref.instance().getBoolean("PREF_SETTING_DANMU_SIMULATION", false));
        lab.findViewById(R.id.sb_danmu_switch).performClick();
        assertFalse(CommonPref.instance().getBoolean("PREF_SETTING_DANMU_SIMULATION", true));
    }

    @Test
    public void labFpsSwitchPutsUpTheOverlayAndTheLooperStillIdles() {
        // Overlay drawing is granted so the fps switch can put up its overlay.
        ShadowSettings.setCanDrawOverlays(true);
        CompoundButton fps = open("/dev/lab").findViewById(R.id.cb_env_setting_fps);
        fps.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fps.isChecked());
        assertTrue(CommonPref.instance().getBoolean("PRE_SETTING_JUMP_TO_FPS", false));
        // A second click turns the switch back off.
        fps.performClick();
    }

    @Test
    public void logSearchForTextThatIsNoValidPatternSaysNoResults() throws Exception {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        ListView pages = log.findViewById(R.id.log_listview);
        // The log list fills asynchronously, so it is polled up to 100 times at 20 ms until it has
        // an entry.
        for (int i = 0; i < 100 && pages.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((TextView) log.findViewById(R.id.search_input)).setText("reading (");
        log.findViewById(R.id.search_img).performClick();
        TextView result = log.findViewById(R.id.result_textview);
        for (int i = 0; i < 100 && result.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pages.getAdapter().getCount() > 0);
        // The result text must match exactly, with a count of 0.
        assertEquals("共0条结果", result.getText().toString());
    }

    /** The route's activity, started from the host activity and brought up. */
    private Activity open(String path) {
        ARouter.getInstance().build(path).navigation(host);
        // started drains the looper first so the router's start has been recorded before bringUp
        // receives it.
        return HostExample.bringUp(started(host));
    }

    /**
     * getNextStartedActivity consumes the Intent, so each call returns the next one, or null when
     * none is left.
     */
    private static Intent started(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }
}
