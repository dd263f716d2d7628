/*
 * Checks, under Robolectric, that plug-in screens reached by router paths build their views. It
 * covers an activity started for a result, a fragment with a list and a login prompt, a fragment
 * that registers with a processor in a shared store, and a list row bound from data handed
 * straight to a fragment. Every test relies on joinPlugin having run first: it sets the app
 * context, initialises the plug-in entry point, registers the plug-in's route map with the router
 * and builds a host activity. Fragments come from resumed, which adds them to that host and drains
 * the main looper.
 */
package com.yy.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$PluginInitalizer$$main;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.main.BasePluginEntryPoint;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.ui.home.FollowMomentFragment;
import com.yy.mobile.ui.home.FollowMomentNeedLoginFragment;
import com.yy.mobile.ui.profile.view.BarragePlayView;
import com.yy.mobile.ui.profile.view.HolderDetectorRecycleView;
import com.yy.mobile.ui.profile.view.ReplayFragment;
import com.yy.mobile.ui.widget.SelectGenderActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yymobile.core.mobilelive.AnchorReplayInfo;
import com.yymobile.core.moment.request.MomentPageRegisterAction;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One screen of each kind, opened through the router and the plug-in's own code, finds its views. */
@RunWith(RobolectricTestRunner.class)
public class ScreensInflateTest {

    /**
     * Plain fragment-hosting activity, rebuilt before each test; it starts the routed activities
     * and holds the routed fragments in its content view.
     */
    private FragmentActivity host;

    @Before
    public void joinPlugin() {
        Application app = RuntimeEnvironment.getApplication();
        BasicConfig.getInstance().setAppContext(app);
        BasePluginEntryPoint.INSTANCE.dartsInitialize();
        // ARouter.init has to run before getInstance() is used. The plug-in's route map is added
        // after it so that the plug-in paths resolve to their targets.
        ARouter.init(app);
        ARouter.getInstance().addPluginRouteMap(new ARouter$$PluginInitalizer$$main());
        // setup() runs create, start and resume, so the host can start activities and commit
        // fragments at once.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void routedActivityShowsItsTitleAndMarksTheCurrentChoice() {
        // With a request code of 1 the router starts the target for a result, so the Intent is
        // read below with getNextStartedActivityForResult. The activity is then built from that
        // Intent, so its extras match a real launch.
        ARouter.getInstance().build("/person/select/gender")
                .withInt(SelectGenderActivity.KEY_SET_CURRENT_GENDER, SelectGenderActivity.SELECT_FEMALE)
                .navigation(host, 1);
        // Drains work the navigation posted to the main looper before the recorded start is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(SelectGenderActivity.class, started).setup().get();

        SimpleTitleBar titleBar = screen.findViewById(R.id.title_bar);
        assertEquals(screen.getString(R.string.str_title_select_gender), titleBar.getCenterTitleTextView().getText().toString());
        // With SELECT_FEMALE passed in, arrow 2 is expected visible and arrow 1 invisible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_arrow2).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.iv_arrow1).getVisibility());

        screen.findViewById(R.id.female).performClick();
        // -1 is the default read back when the extra is absent, so a result without
        // RESULT_SELECT_GENDER fails the equality.
        assertEquals(SelectGenderActivity.SELECT_FEMALE, shadowOf(screen).getResultIntent()
                .getIntExtra(SelectGenderActivity.RESULT_SELECT_GENDER, -1));
    }

    @Test
    public void routedFragmentResumesWithItsListAndAsksALoggedOutUserToLogIn() {
        FollowMomentFragment fragment = (FollowMomentFragment) resumed("/FollowTab/Moment");

        View root = fragment.requireView();
        assertTrue(root.findViewById(R.id.smart_refresh_layout) instanceof SmartRefreshLayout);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        assertTrue(list.getAdapter() instanceof MultiTypeAdapter);
        // The status page is found by the tag STATUS_TAG in the fragment's child manager. With no
        // login set up in this test it must be the need-login page with its login button.
        Fragment status = fragment.getChildFragmentManager().findFragmentByTag("STATUS_TAG");
        assertTrue(status instanceof FollowMomentNeedLoginFragment);
        assertTrue(status.requireView().findViewById(R.id.bt_login) instanceof Button);
    }

    @Test
    public void followMomentsRegisterWithTheMomentPluginOnceTheHostMarksItActive() {
        List<Object> pages = new ArrayList<>();
        // Collects the ui field of each MomentPageRegisterAction the store hands to this
        // processor; process returns null as its result.
        Processor<MomentPageRegisterAction, Object> momentPlugin = new Processor<MomentPageRegisterAction, Object>() {
            @Override
            public Class<MomentPageRegisterAction> getActionClass() {
                return MomentPageRegisterAction.class;
            }

            @Override
            public Object process(MomentPageRegisterAction action) {
                pages.add(action.ui);
                return null;
            }
        };
        YYStore.INSTANCE.registerProcessor(momentPlugin);
        // Plug-in id 37 is marked active before the fragment is resumed, so the registration can
        // happen during that resume.
        CustomPluginManager.markActive("37");
        // The processor is unregistered in finally so it does not stay in the shared store
        // singleton for later tests, even when resuming throws.
        try {
            resumed("/FollowTab/Moment");
        } finally {
            YYStore.INSTANCE.unregisterProcessor(momentPlugin);
        }
        // One resume must give exactly one registration.
        assertEquals(1, pages.size());
    }

    @Test
    public void listRowsOfAReplayPageAreBoundByTheirViewBinder() {
        ReplayFragment fragment = (ReplayFragment) resumed("/PersonPage/Replay");
        AnchorReplayInfo page = new AnchorReplayInfo();
        AnchorReplayInfo.AnchorReplayPageInfo replay = new AnchorReplayInfo.AnchorReplayPageInfo();
        replay.title = "Evening show";
        replay.startTime = 1_700_000_000L;
        page.replayList.add(replay);
        // A page with one replay is fed straight into onRequestResult, with no request made.
        fragment.onRequestResult(page);

        ViewGroup refresh = fragment.requireView().findViewById(R.id.refresh_layout);
        // The list is taken as the refresh layout's last child, not by id.
        RecyclerView list = (RecyclerView) refresh.getChildAt(refresh.getChildCount() - 1);
        assertTrue(list instanceof HolderDetectorRecycleView);
        // A RecyclerView binds no rows until it is measured and laid out; an exact 720x1280 pass
        // makes position 0 bound and findable.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Evening show", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Only non-empty date text is checked, not a format for the start time.
        assertTrue(((TextView) row.findViewById(R.id.tv_date)).getText().length() > 0);
        assertTrue(row.findViewById(R.id.barrage_container) instanceof BarragePlayView);
    }

    /** The route's fragment, hosted in an activity and brought to resumed. */
    private Fragment resumed(String path) {
        // Navigation with no context returns a new instance of the fragment route's target instead
        // of showing it.
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        // commitNow attaches the fragment synchronously; idle() then runs the work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
