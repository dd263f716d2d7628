/*
 * Checks the person page from three entry points: the host's navigation action, router paths for a
 * uid, and the follow button fragment. Each test starts the plug-in and builds a plain
 * FragmentActivity as the launcher. Tests that start an activity read it back from the host's
 * shadow and build it with Robolectric. Work that finishes off the main thread is waited for by a
 * loop that sleeps, then drains the main looper. Tests that sign in sign out again in a finally
 * block, so later tests start signed out.
 */
package com.yy.mobile.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.BasePluginEntryPoint;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.LocalServer;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.ISubscribeClient_onUnSubscribeResult_EventArgs;
import com.yy.mobile.ui.profile.anchor.personalpage.NewPersonPageActivity;
import com.yy.mobile.ui.profile.anchor.personalpage.NewPersonPageFragment;
import com.yy.mobile.ui.profile.user.UserCareAddFriendFragment;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.user.IUserCore;
import com.yymobile.core.user.UserCoreImpl;
import com.yymobile.core.user.UserInfo;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The person page: opened for a uid by the host's action, and following and unfollowing on it. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {
    /**
     * Built fresh before each test; navigations use it as their context, and its shadow records
     * the intents it starts.
     */
    private FragmentActivity host;

    @Before
    public void start() {
        // The plug-in is started before the activity is built, so the router and the cores it sets
        // up are ready for every test.
        HostExample.startPlugin();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void hostsActionOpensThePersonPageOfTheUid() throws Exception {
        UserInfo user = new UserInfo();
        // The uid 42 matches the uid passed in the navigation extra below.
        user.userId = 42;
        ((UserCoreImpl) CoreFactory.getCore(IUserCore.class)).setUserInfo(user);
        // The action and extra keys both read "ACTION_KEY_NAVIGATION"; the extra's value picks the
        // person page, and the "uid" extra is passed as a long.
        BasePluginEntryPoint.INSTANCE.mainEntry(new Intent("ACTION_KEY_NAVIGATION")
                .putExtra("ACTION_KEY_NAVIGATION", "TO_PERSON_PAGE").putExtra("uid", 42L), host, null);
        Intent started = null;
        // Polls for at most 40 rounds of 50 ms, about two seconds: the sleep gives background
        // threads time to run, and the idle runs what they posted to the main thread. The loop
        // stops at the first started intent.
        for (int i = 0; i < 40 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(host).getNextStartedActivity();
        }

        // The uid reaches the page under the key "extra_anchor_uid", so 42L read with a default of
        // 0 proves it was carried over.
        assertEquals(NewPersonPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(42L, started.getLongExtra("extra_anchor_uid", 0));
    }

    @Test
    public void aGuildsPersonPageOpensTheGuildWebPage() throws Exception {
        // try-with-resources closes the local server even when an assertion fails.
        try (LocalServer server = new LocalServer()) {
            // The detail answer maps uid 42 to yyId 9042, and the role answer marks the user as a
            // guild, so the page that opens is the guild's web page.
            server.answers.put("/user/detail", "{\"code\":0,\"data\":{\"userId\":42,\"yyId\":9042}}".getBytes(StandardCharsets.UTF_8));
            server.answers.put("/user/role", "{\"code\":0,\"data\":{\"isUnion\":true}}".getBytes(StandardCharsets.UTF_8));
            ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", 42).navigation(host);
            Intent started = null;
            for (int i = 0; i < 40 && started == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(host).getNextStartedActivity();
            }

            // The URL ends with the yyId from the detail answer (9042), not the uid (42).
            assertTrue(started.getStringExtra("yyweburl").endsWith("/guild/9042"));
        }
    }

    @Test
    public void unfollowOnThePersonPageUnsubscribesOnce() {
        // The idle lets the router start the page, so the next intent the host started is the
        // page's launch intent.
        ARouter.getInstance().build("/User/PersonPage").withLong("extra_anchor_uid", 42).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        NewPersonPageActivity screen = Robolectric.buildActivity(NewPersonPageActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The fragment is found by its tag once setup() has run the activity through its creation.
        NewPersonPageFragment page = (NewPersonPageFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("NewPersonPageFragment");
        // The uid is read back from the fragment's arguments, so it is the uid that reached the
        // page, not only the one the test sent.
        long anchorUid = page.requireArguments().getLong("extra_anchor_uid");
        AtomicInteger results = new AtomicInteger();
        // A second result means the page unfollowed again: unbinding it ends the loop.
        Disposable counting = RxBus.getDefault().register(ISubscribeClient_onUnSubscribeResult_EventArgs.class)
                .subscribe(e -> {
                    if (results.incrementAndGet() == 2) {
                        page.onEventUnBind();
                    }
                });
        // The counter is registered before this call, so the first result is counted. No idle
        // follows, so only results delivered during the call are counted.
        CoreFactory.getCore(ISubscribeCore.class).unSubscribe(anchorUid);
        // Disposed before the assertion, so no later event can change the count.
        counting.dispose();

        assertEquals(1, results.get());
    }

    @Test
    public void aSignedInUserFollowsAndUnfollowsAnAnchorFromTheFollowButton() {
        LoginUtil.login(new Account.Builder().setUserId(12).build());
        try {
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, UserCareAddFriendFragment.instance(42)).commitNow();
            EntUserInfo anchor = new EntUserInfo();
            anchor.uid = 42;
            // The anchor's profile is posted on RxBus, and the idle that follows delivers it to
            // the fragment.
            anchor.userType = 1;
            RxBus.getDefault().post(new IProfileClient_onRequestProfile_EventArgs(anchor));
            shadowOf(Looper.getMainLooper()).idle();
            host.findViewById(R.id.add_care_friend).performClick();
            // idleFor moves the main looper's clock forward one second, so delayed work posted by
            // the click also runs before the label is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("取消关注", ((TextView) host.findViewById(R.id.add_care_tv)).getText().toString());

            host.findViewById(R.id.add_care_friend).performClick();
            // button1 is the dialog's positive button, so unfollowing needs this confirmation,
            // while following did not.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The label is back to the text it shows for a user who does not follow the anchor.
            assertEquals("加关注", ((TextView) host.findViewById(R.id.add_care_tv)).getText().toString());
        } finally {
            LoginUtil.logout();
        }
    }
}
