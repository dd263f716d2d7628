package com.yy.mobile.ui.messagenotifycenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs;
import com.yy.mobile.plugin.main.events.IMessageNotifyCenterClient_onQueryMessageNotifyCenterStatus_EventArgs;
import com.yy.mobile.ui.messagecenter.MessageClassifyInfo;
import com.yymobile.core.CoreError;
import com.yymobile.core.messagenotifycenter.templetmessage.ClassifyTemplateMessage;
import com.yymobile.core.messagenotifycenter.templetmessage.TemplateMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message center's control gets the core's answers as plug-in bus events through its binder, and lists them. */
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

    @Test
    public void classifiedAnswerListsOneRowPerClassOnTheMessageCentre() {
        HostExample.startPlugin();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build("/MessageCenter/MessageMainPage").navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        List<TemplateMessage> answer = new ArrayList<>();
        for (String name : new String[]{"System", "Live"}) {
            ClassifyTemplateMessage classify = new ClassifyTemplateMessage();
            classify.classifyName = name;
            answer.add(classify);
        }
        answer.add(new TemplateMessage());
        reply(new IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs(answer, null));

        PullToRefreshListView list = screen.findViewById(R.id.lv_message_center);
        ListAdapter rows = list.getRefreshableView().getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("Live", ((MessageClassifyInfo) rows.getItem(1)).getClassifyName());
    }

    private static void reply(Object event) {
        PluginBus.INSTANCE.get().post(event);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
