/*
 * Tests the settings screen opened through "/PersonalCenter/Setting": clearing the cache, logging
 * out, the desktop-notification switch and a message switch kept in step with the server. Each
 * test starts the plug-in first, and the After step signs out and clears the system property that
 * turns the notification switch on. open() builds a new screen each time, so reading a value on a
 * second screen shows what was stored. confirm() clicks the positive button of the latest dialog
 * and drains the main looper.
 */
package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.main.push.IFakeNotificationCore;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.im.event.QueryUserMsgSettingStateEventArgs;
import com.yymobile.core.im.request.FetchUserMsgSettingStateAction;
import com.yymobile.core.im.request.UpdateUserMsgSettingServerStateAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened through the router: clear cache, log out, the desktop-notification switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    public void start() {
        HostExample.startPlugin();
    }

    @After
    public void stop() {
        LoginUtil.logout();
        // The property read by the notification test would otherwise stay set for tests that run
        // after it.
        System.clearProperty("kinds.yy_android_726_fake_notification");
    }

    @Test
    public void clearCacheConfirmedEmptiesTheCacheAndSaysSo() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.tmp");
        // The file must be new, so its later absence shows that the clear removed it.
        assertTrue(cached.createNewFile());
        Activity screen = open();
        ViewGroup items = screen.findViewById(R.id.ll_item_container);
        // The first row of the item container is the clear-cache item.
        items.getChildAt(0).performClick();
        confirm();

        assertFalse(cached.exists());
        assertEquals(screen.getString(R.string.str_clean_cache_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutOfASignedInUserAsksThenSignsOut() {
        LoginUtil.login(new Account.Builder().setUserId(12).build());
        Activity screen = open();
        screen.findViewById(R.id.tv_logout).performClick();
        // The dialog's message is checked before confirming, so the confirmation belongs to
        // logout.
        TextView question = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.str_logout_confirm), question.getText().toString());
        confirm();

        assertFalse(LoginUtil.isLogined());
        // After signing out, the screen closes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void desktopNotificationSwitchIsShownAndStoredWhenTheLayerIsOn() {
        // The value "1" turns the desktop-notification row on; without it the row's visibility is
        // not checked here.
        System.setProperty("kinds.yy_android_726_fake_notification", "1");
        Activity screen = open();
        Switch toggle = screen.findViewById(R.id.switch_setting_desktop_notification);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.desktop_notification_layout).getVisibility());
        // The switch starts checked, so one click turns it off.
        assertTrue(toggle.isChecked());

        toggle.performClick();
        assertFalse(CoreFactory.getCore(IFakeNotificationCore.class).isOpen());
        // A new screen reads the stored off state, so the click is stored and not just shown.
        toggle = open().findViewById(R.id.switch_setting_desktop_notification);
        assertFalse(toggle.isChecked());
    }

    @Test
    public void aMessageSwitchTheServerTurnsOffIsSentBackOnce() {
        LoginUtil.login(new Account.Builder().setUserId(12).build());
        List<Boolean> sent = new ArrayList<>();
        // Answers the local fetch with true, so the client holds the switch as on.
        Processor<FetchUserMsgSettingStateAction, Boolean> stored = new Processor<FetchUserMsgSettingStateAction, Boolean>() {
            public Class<FetchUserMsgSettingStateAction> getActionClass() {
                return FetchUserMsgSettingStateAction.class;
            }

            public Boolean process(FetchUserMsgSettingStateAction action) {
                return true;
            }
        };
        Processor<UpdateUserMsgSettingServerStateAction, Object> server = new Processor<UpdateUserMsgSettingServerStateAction, Object>() {
            public Class<UpdateUserMsgSettingServerStateAction> getActionClass() {
                return UpdateUserMsgSettingServerStateAction.class;
            }

            // Records only values sent for the content switch key; other keys are ignored.
            public Object process(UpdateUserMsgSettingServerStateAction action) {
                if (action.key.equals("NOTICE_SHOW_CONTENT_SETTING_SWITCH")) {
                    sent.add(action.value);
                }
                return null;
            }
        };
        // Both processors are registered before the screen opens, so its first store calls reach
        // them.
        YYStore.INSTANCE.registerProcessor(stored);
        YYStore.INSTANCE.registerProcessor(server);
        try {
            HostExample.click(open().findViewById(R.id.msg_container));
            idle();
            // The message settings page is started from the application context, so it is taken
            // from the application's shadow and brought up.
            HostExample.bringUp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // The server reports the content switch as 0, which differs from the local true, so
            // the client sends false back.
            RxBus.getDefault().post(new QueryUserMsgSettingStateEventArgs(0, 12, 0,
                    Collections.singletonMap("NOTICE_SHOW_CONTENT_SETTING_SWITCH", (byte) 0)));
            idle();
            // The list holds exactly one false, so the value is sent once and not repeated.
            assertEquals(List.of(false), sent);
        } finally {
            // Unregistered in finally so other tests' store calls do not reach these processors.
            YYStore.INSTANCE.unregisterProcessor(stored);
            YYStore.INSTANCE.unregisterProcessor(server);
        }
    }

    private static Activity open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/PersonalCenter/Setting").navigation(host);
        // The idle lets the router start the screen before its intent is read.
        idle();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails at once if no dialog is showing, rather than clicking a dialog that was dismissed.
        assertTrue(dialog.isShowing());
        dialog.findViewById(android.R.id.button1).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
