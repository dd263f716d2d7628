package com.yy.mobile.ui.messagenotifycenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs;
import com.yymobile.core.CoreError;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message center's control gets the core's answers as plug-in bus events through its binder. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterEventsTest {

    @Test
    public void unreadQueriesAreAnsweredByBusEventsOnlyWhileBound() {
        HostExample.startPlugin();
        HostMessageNotifyControl control = new HostMessageNotifyControl();

        TestObserver<Integer> unread = control.queryUnReadMsgNumber().test();
        reply(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs(4, null));
        unread.assertValue(4).assertComplete();

        TestObserver<Integer> failed = control.queryUnReadMsgNumber().test();
        reply(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs(0, new CoreError(-1, "db")));
        failed.assertNoValues().assertErrorMessage("db");

        control.onEventUnBind();
        TestObserver<Integer> late = control.queryUnReadMsgNumber().test();
        reply(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs(5, null));
        late.assertEmpty();
    }

    private static void reply(Object event) {
        PluginBus.INSTANCE.get().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
