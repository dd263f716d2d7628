/*
 * Checks the settings page opened through the router. The QR-scan row shows a tips dialog, and
 * once its positive button is clicked a permission request activity is started asking for the
 * camera. The desktop-notification row is not visible by default. Before each test, open builds
 * the page from the Intent the router started on the host.
 */
package com.yy.mobile.ui.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings page: the QR-scan row asks for the camera, the desktop-notification row waits for its feature. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity page;

    @Before
    public void open() {
        HostExample.startPlugin();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/PersonalCenter/Setting").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        page = Robolectric.buildActivity(SettingActivity.class, started).setup().get();
    }

    @Test
    public void scanningAQrCodeAsksTheSystemForTheCameraOnceTheUserAgrees() throws Exception {
        page.findViewById(R.id.qr_scan_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tips dialog is the latest AlertDialog shown, and clicking its positive button stands
        // for the user agreeing.
        AlertDialog tips = ShadowAlertDialog.getLatestAlertDialog();
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent request = null;
        // The permission request is started on the application, not on the page, and may come
        // after posted work, so it is polled up to 50 times at 20 ms. request stays null if
        // nothing starts, and the assertion below then throws.
        for (int i = 0; i < 50 && request == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(BridgeActivity.class.getName(), request.getComponent().getClassName());
        // The bridge activity receives the permissions to ask for in the KEY_PERMISSIONS extra.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.getStringArrayExtra("KEY_PERMISSIONS"));
    }

    @Test
    public void theDesktopNotificationRowStaysHiddenUnlessTheFeatureIsOpen() {
        assertEquals(View.VISIBLE, page.findViewById(R.id.qr_scan_layout).getVisibility());
        // Tested as not VISIBLE rather than GONE, so either INVISIBLE or GONE passes.
        assertTrue(page.findViewById(R.id.desktop_notification_layout).getVisibility() != View.VISIBLE);
    }
}
