/*
 * Drives BasePluginEntryPoint.INSTANCE.mainEntry with action intents and checks what comes back.
 * Checked results are events seen on RxBus, requests recorded and replies set up in the
 * EntCoreImpl core, the subscribe core's state, and views or activities the plug-in creates in a
 * host FragmentActivity. Each test first calls HostExample.startPlugin() and subscribes to every
 * RxBus event. After each test the subscription is disposed and the user is logged out.
 * Network-style actions are answered through EntCoreImpl.setReply, so no real server is involved.
 */
package com.yy.mobile.plugin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homeapi.model.NotInterestedReqInfo;
import com.yy.mobile.plugin.main.events.IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs;
import com.yy.mobile.ui.home.uninterested.protocol.UnInterestedProtocol;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ent.EntCoreImpl;
import com.yymobile.core.subscribe.BookAnchorBatchProtocol;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.subscribe.ISubscribeCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's actions reach the plug-in through mainEntry once both init stages are done. */
@RunWith(RobolectricTestRunner.class)
public class MainEntryTest {
    /**
     * Holds every object posted on RxBus during one test. It is copy-on-write because the
     * subscriber may add from another thread while the test thread reads it.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    private Disposable subscription;

    @Before
    public void start() {
        HostExample.startPlugin();
        // Registering for Object.class catches every event type. Only events posted after this
        // subscription are seen, not any posted inside startPlugin.
        subscription = RxBus.getDefault().register(Object.class).subscribe(posted::add);
    }

    @After
    public void stop() {
        // Disposing stops this instance's list from taking later tests' events. Logging out undoes
        // the login that bookAnchorsAreQueriedOnlyWhenLoggedInWithUids performs.
        subscription.dispose();
        LoginUtil.logout();
    }

    @Test
    public void unInterestedRequestIsSentAndTheServersAnswerPosted() throws Exception {
        EntCoreImpl server = (EntCoreImpl) ICoreManagerBase.getEntCore();
        UnInterestedProtocol.NotInterestedResp answer = new UnInterestedProtocol.NotInterestedResp();
        // The core hands back this exact instance, so the test can look for its
        // mNotInterestedRespInfo in posted by value.
        server.setReply(UnInterestedProtocol.NotInterestedResp.class, answer);
        entry(new Intent("TASK_UN_INTERESTED_REQ").putExtra("value", new NotInterestedReqInfo()));
        // Polls at most 250 rounds of 20 ms, about 5 seconds, and idles the main looper each round
        // so work posted to it runs. It stops early once the reply's info has been posted.
        for (int i = 0; i < 250 && !posted.contains(answer.mNotInterestedRespInfo); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only the newest request is checked, since earlier traffic may also be in getSent().
        assertTrue(server.getSent().get(server.getSent().size() - 1) instanceof UnInterestedProtocol.NotInterestedReq);
        assertTrue(posted.contains(answer.mNotInterestedRespInfo));
    }

    @Test
    public void bookAnchorsAreQueriedOnlyWhenLoggedInWithUids() {
        ArrayList<Long> uids = new ArrayList<>(Arrays.asList(5L, 6L));
        BookAnchorBatchProtocol.Resp answer = new BookAnchorBatchProtocol.Resp();
        answer.friendList.put(5L, true);
        answer.friendList.put(6L, false);
        ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(BookAnchorBatchProtocol.Resp.class, answer);
        // This call comes before login and must post nothing.
        entry(new Intent("QUERY_BOOK_ANCHOR_BATCH_REQ").putExtra("userId", 9L).putExtra("uidList", uids));
        LoginUtil.login(new Account.Builder().setUserId(9).build());
        // Logged in, but the uid list is empty, so again nothing may be posted.
        entry(new Intent("QUERY_BOOK_ANCHOR_BATCH_REQ").putExtra("userId", 9L).putExtra("uidList", new ArrayList<Long>()));
        assertTrue(results().isEmpty());

        // Logged in with uids 5 and 6, exactly one result is expected. Its anchor uid is 9, the
        // userId extra rather than a listed uid, and its friend map equals the reply's {5=true,
        // 6=false}.
        entry(new Intent("QUERY_BOOK_ANCHOR_BATCH_REQ").putExtra("userId", 9L).putExtra("uidList", uids));
        assertEquals(1, results().size());
        assertEquals(9L, results().get(0).getAnchorUid());
        assertEquals(answer.friendList, results().get(0).getFriendList());
    }

    @Test
    public void otherActionsGoToTheDelayTask() {
        entry(new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "REQUEST_SUBSCRIBE")
                .putExtra("subscribeUid", 33L));
        // assertSame with a literal true works because autoboxing yields the cached Boolean.TRUE.
        // blockingFirst waits for the observable's first value.
        assertSame(true, CoreFactory.getCore(ISubscribeCore.class).querySubscribeObservable(33L, false).blockingFirst());
    }

    @Test
    public void livingMorePageOpensWithItsNameOverTheHomeListView() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = new Intent("ACTION_KEY_NAVIGATION").putExtra("ACTION_KEY_NAVIGATION", "TO_LIVING_MORE_PAGE")
                .putExtra("name", "Near").putExtra("liveNavInfo", new LiveNavInfo()).putExtra("subLiveNavInfo", new SubLiveNavItem());
        // A real activity is passed here because the page is started from it. That lets the shadow
        // report the started intent.
        BasePluginEntryPoint.INSTANCE.mainEntry(intent, host, null);
        // The recorded intent is turned into a running activity so its title bar and content can
        // be inspected.
        Activity page = HostExample.bringUp(shadowOf(host).getNextStartedActivity());
        SimpleTitleBar title = page.findViewById(R.id.living_other_page_bar);
        assertEquals("Near", title.getCenterTitleTextView().getText().toString());
        assertTrue(((ViewGroup) page.findViewById(R.id.living_other_page_content)).getChildAt(0) instanceof RecyclerView);
    }

    @Test
    public void centerTabWithTinyVideoOnShowsThePanelInTheHostsStub() {
        // Both properties are set before mainEntry runs and are cleared in finally, so a failure
        // does not leak them into other tests.
        System.setProperty("tinyvideo.switch", "true");
        System.setProperty("tinyvideo.whitelist", "true");
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FrameLayout root = new FrameLayout(host);
            ViewStub stub = new ViewStub(host);
            stub.setId(View.generateViewId());
            root.addView(stub);
            host.setContentView(root);
            // The stub gets a generated id that is unique within the hierarchy. The intent carries
            // that id, and the assertion checks that the panel's view now appears in the host.
            Intent click = new Intent("CENTER_TAB_CLICK_LISTENER").putExtra("main_live_btn_layout", stub.getId());
            BasePluginEntryPoint.INSTANCE.mainEntry(click, host, null);
            assertNotNull(host.findViewById(R.id.living_btn_animation_start_tinyVideo));
        } finally {
            System.clearProperty("tinyvideo.switch");
            System.clearProperty("tinyvideo.whitelist");
        }
    }

    /**
     * Passes null for the activity and the third argument, which these actions do not need.
     */
    private void entry(Intent intent) {
        BasePluginEntryPoint.INSTANCE.mainEntry(intent, null, null);
    }

    /**
     * Picks out only the book-anchor result events from everything posted, in the order they
     * arrived.
     */
    private List<IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs> results() {
        List<IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs> list = new ArrayList<>();
        for (Object e : posted) {
            if (e instanceof IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs) {
                list.add((IAttentionFriendClient_onQueryBookAnchorBatchResult_EventArgs) e);
            }
        }
        return list;
    }
}
