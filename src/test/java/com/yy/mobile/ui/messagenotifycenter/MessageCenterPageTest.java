/*
 * Checks that the message centre page, started through the router, shows its no-data page inside
 * its status layout when the plug-in bus delivers an empty classification list. The event is
 * posted after setup so the page is already listening. The main looper is then drained so the
 * handling and the fragment commit run before the lookup.
 */
package com.yy.mobile.ui.messagenotifycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs;
import com.yy.mobile.ui.common.NoDataFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message centre page: with no messages stored it draws its empty state over the list. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterPageTest {

    @Test
    public void anEmptyMessageListDrawsTheNoDataPageInTheStatusLayout() {
        HostExample.startPlugin();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/MessageCenter/MessageMainPage").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        MessageCenterActivity page = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The empty list and null are the event's two arguments, standing for no stored messages.
        PluginBus.INSTANCE.get().post(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs(
                new ArrayList<>(), null));
        shadowOf(Looper.getMainLooper()).idle();

        // The status page is found by the tag STATUS_TAG in the activity's own fragment manager.
        Fragment status = page.getSupportFragmentManager().findFragmentByTag("STATUS_TAG");
        assertTrue(status instanceof NoDataFragment);
        // Its view must sit directly in the status layout.
        assertEquals(R.id.status_layout, ((ViewGroup) status.requireView().getParent()).getId());
        // isShown needs every ancestor visible as well, so a hidden status layout fails this
        // check.
        assertTrue(status.requireView().isShown());
    }
}
