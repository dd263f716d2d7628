/*
 * Robolectric tests of HostMessageNotifyControl and the presenter it hands out. Unread queries are
 * answered by events posted on the plug-in bus, and history pages come from a LocalServer. reply
 * posts an event and idles the main looper, so handlers that run there have finished before the
 * asserts.
 */
package com.yy.mobile.ui.messagenotifycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.LocalServer;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs;
import com.yymobile.core.CoreError;

import io.reactivex.observers.TestObserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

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

        // The query is subscribed before its reply is posted, so the event answers a pending
        // query: 4 with no error gives the value 4 and then completion.
        TestObserver<Integer> unread = control.queryUnReadMsgNumber().test();
        reply(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs(4, null));
        unread.assertValue(4).assertComplete();

        TestObserver<Integer> failed = control.queryUnReadMsgNumber().test();
        // An event carrying a CoreError ends the query with an error that has the CoreError's
        // message, and no value.
        reply(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs(0, new CoreError(-1, "db")));
        failed.assertNoValues().assertErrorMessage("db");

        // After unbinding, a query gets neither a value, an error nor completion, even though an
        // answer is posted.
        control.onEventUnBind();
        TestObserver<Integer> late = control.queryUnReadMsgNumber().test();
        reply(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs(5, null));
        late.assertEmpty();
    }

    @Test
    public void theAllTypesPageOfAClassifyShowsOnlyItsMessagesAndOffersTheirTypes() throws Exception {
        HostExample.startPlugin();
        try (LocalServer server = new LocalServer()) {
            server.answers.put("/messagecenter/history", ("{\"code\":0,\"data\":["
                    + "{\"messageId\":1,\"templateId\":1,\"classifyId\":101,\"msgClassify\":\"6\",\"messageName\":\"games\",\"messageTitle\":\"mine\"},"
                    + "{\"messageId\":2,\"templateId\":1,\"classifyId\":202,\"msgClassify\":\"7\",\"messageName\":\"shop\",\"messageTitle\":\"other\"}]}")
                    .getBytes(StandardCharsets.UTF_8));
            // Presenter for classify 6. The history holds one message of classify 6, with
            // classifyId 101, and one of classify 7.
            HostMessagePresenter presenter = (HostMessagePresenter) new HostMessageNotifyControl().getPresenter(6);
            MessageHistoryAdapter adapter = (MessageHistoryAdapter) presenter.getAdapter();

            // Polls up to 50 rounds of 100 ms, idling the main looper, until the first page is
            // emitted.
            TestObserver<?> page = presenter.loadData(0).test();
            for (int i = 0; i < 50 && page.valueCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // Only the classify 6 message is kept, and the type keys are -1 followed by its
            // classifyId 101.
            assertEquals(1, adapter.getCount());
            assertEquals("mine", adapter.getItem(0).messageTitle);
            assertEquals(Arrays.asList(-1, 101), new ArrayList<>(presenter.getBusinessMsgTypes().keySet()));
        }
    }

    @Test
    public void deletingATypesMessagesReloadsTheShownList() throws Exception {
        HostExample.startPlugin();
        try (LocalServer server = new LocalServer()) {
            // Both messages are of classify 6 this time, with classifyIds 101 and 202, so both are
            // listed.
            server.answers.put("/messagecenter/history", ("{\"code\":0,\"data\":["
                    + "{\"messageId\":1,\"templateId\":1,\"classifyId\":101,\"msgClassify\":\"6\",\"messageTitle\":\"games\"},"
                    + "{\"messageId\":2,\"templateId\":1,\"classifyId\":202,\"msgClassify\":\"6\",\"messageTitle\":\"shop\"}]}")
                    .getBytes(StandardCharsets.UTF_8));
            HostMessagePresenter presenter = (HostMessagePresenter) new HostMessageNotifyControl().getPresenter(6);
            MessageHistoryAdapter adapter = (MessageHistoryAdapter) presenter.getAdapter();
            presenter.loadData(0).test();
            for (int i = 0; i < 50 && adapter.getCount() < 2; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, adapter.getCount());

            // The server's answer changes before the delete event for 202 is posted, so the reload
            // the event starts gets only the 101 message.
            server.answers.put("/messagecenter/history", ("{\"code\":0,\"data\":["
                    + "{\"messageId\":1,\"templateId\":1,\"classifyId\":101,\"msgClassify\":\"6\",\"messageTitle\":\"games\"}]}")
                    .getBytes(StandardCharsets.UTF_8));
            reply(new IMessageNotifyCenterClient_onDeleteMessageNotifyCenterByClassifyId_EventArgs(202, 0, null));
            for (int i = 0; i < 50 && adapter.getCount() > 1; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals(1, adapter.getCount());
            assertEquals("games", adapter.getItem(0).messageTitle);
        }
    }

    private static void reply(Object event) {
        PluginBus.INSTANCE.get().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
