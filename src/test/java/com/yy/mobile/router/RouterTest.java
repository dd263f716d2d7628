/*
 * Sends routes through ARouter from a host FragmentActivity and checks which activity the
 * plug-in's interceptors and route handling start, and with what extras. Before each test the
 * plug-in is started and a host route group for "/Login/Main" is added. The login interceptor's
 * redirect can then be seen by class name. Each navigation is read back by idling the main looper
 * and taking the shadow's next started intent. Tests that log in or change connectivity undo it,
 * through the @After logout or by restoring the saved network info.
 */
package com.yy.mobile.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.router.interceptor.LaunchInterceptor;
import com.yy.mobile.ui.common.RouteFragmentActivity;
import com.yy.mobile.ui.facevalue.favorite.FavoriteAnchorActivity;
import com.yy.mobile.ui.home.navto.LivingMorePageActivity;
import com.yy.mobile.ui.profile.anchor.personalpage.NewPersonPageActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yymobile.core.live.livenav.LiveNavInfo;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Routes opened from a host activity pass the plug-in's interceptors and providers. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private FragmentActivity host;

    /** The host's login page, which the host's own route table brings. */
    public static class HostRoutes implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The destination is plain Activity, so a redirect to login shows up as Activity's
            // class name in the started intent.
            atlas.put("/Login/Main", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/login/main", "Login", null, -1, 0, "login"));
        }
    }

    @Before
    public void start() {
        HostExample.startPlugin();
        // Only the root index carries anything: it maps the "Login" group to HostRoutes. The
        // provider and interceptor groups load nothing.
        ARouter.getInstance().addPluginRouteMap(new IPluginInitalizer() {
            @Override
            public IProviderGroup initProviderIndex() {
                return providers -> { };
            }

            @Override
            public IInterceptorGroup initInterceptorsIndex() {
                return interceptors -> { };
            }

            @Override
            public IRouteRoot initRootIndex() {
                return root -> root.put("Login", Collections.<Class<? extends IRouteGroup>>singletonList(HostRoutes.class));
            }
        });
        // The host activity is built after the plug-in starts, so its routes and interceptors are
        // already in place when the tests navigate from it.
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void logout() {
        LoginUtil.logout();
    }

    @Test
    public void loginOnlyRouteSendsALoggedOutUserToLoginAndOpensOnceLoggedIn() {
        // While logged out, this route must be diverted to the login page. The original path is
        // kept in EXTRA_ROUTER_AFTER_LOGIN so the login page knows where to go next.
        ARouter.getInstance().build("/FaceScoreMatch/FavoriteAnchor").navigation(host);
        Intent login = started();
        assertEquals(Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("/FaceScoreMatch/FavoriteAnchor", login.getStringExtra(LaunchInterceptor.EXTRA_ROUTER_AFTER_LOGIN));

        // After logging in as user 7, the same route reaches FavoriteAnchorActivity directly.
        LoginUtil.login(new Account.Builder().setUserId(7).build());
        ARouter.getInstance().build("/FaceScoreMatch/FavoriteAnchor").navigation(host);
        assertEquals(FavoriteAnchorActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void networkOnlyRouteStaysShutWhileOfflineWithAToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved so it can be restored for the second half of the test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ARouter.getInstance().build("yymobile://User/PersonPage?extra_anchor_uid=5").navigation(host);
        // Offline, no activity may start, and the latest toast must be the "network not capable"
        // string.
        assertNull(started());
        assertEquals(host.getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());

        shadowOf(cm).setActiveNetworkInfo(online);
        ARouter.getInstance().build("yymobile://User/PersonPage?extra_anchor_uid=5").navigation(host);
        Intent page = started();
        assertEquals(NewPersonPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(5L, page.getLongExtra("extra_anchor_uid", 0));
    }

    @Test
    public void fragmentRoutesOpenInAHostingPageOrInTheirHomeTab() throws Exception {
        // A fragment route is wrapped in RouteFragmentActivity. Its page_info JSON carries the
        // title from the query and a first fragment whose uri is the route without its query. The
        // extra added through withLong is passed through as well.
        ARouter.getInstance().build("yymobile://PersonPage/Replay?title=Shows").withLong("uid", 3).navigation(host);
        Intent page = started();
        assertEquals(RouteFragmentActivity.class.getName(), page.getComponent().getClassName());
        JSONObject info = new JSONObject(page.getStringExtra("page_info"));
        assertEquals("Shows", info.getString("title"));
        assertEquals("yymobile://PersonPage/Replay", info.getJSONArray("fragments").getJSONObject(0).getString("uri"));
        assertEquals(3L, page.getLongExtra("uid", 0));

        // With no title given, page_info takes the route's own default title.
        ARouter.getInstance().build("/PersonPage/Replay").navigation(host);
        assertEquals("回放", new JSONObject(started().getStringExtra("page_info")).getString("title"));

        // Once the host is registered as the main activity, a home-tab route restarts the host
        // itself and names the tab in MAIN_TAB_ID instead of opening a new page.
        YYActivityManager.INSTANCE.setMainActivity(host);
        ARouter.getInstance().build("/Nearby/Home").navigation(host);
        Intent tab = started();
        assertEquals(host.getClass().getName(), tab.getComponent().getClassName());
        assertEquals("/Nearby/Home", tab.getStringExtra("MAIN_TAB_ID"));
    }

    @Test
    public void moreLivePageOpensFromTheOriginUrlPathAndNotFromAShortOne() {
        // From the originUrl path /more/ent/idol/3/Stars, the page takes biz "ent", serv 3 and the
        // tab name "Stars". It also sets new_subnavfragment_style to "1".
        ARouter.getInstance().build("yymobile://Living/More")
                .withString("originUrl", "https://m.example/more/ent/idol/3/Stars?aggregateType=2").navigation(host);
        Intent page = started();
        assertEquals(LivingMorePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("Stars", page.getStringExtra("live_tab_name"));
        LiveNavInfo nav = page.getParcelableExtra("live_nav_info");
        assertEquals("ent", nav.biz);
        assertEquals(3, nav.serv);
        assertEquals("1", page.getStringExtra("new_subnavfragment_style"));
        // The started intent is brought up as a real activity to check the title bar text and that
        // the content's first child is a RecyclerView.
        Activity shown = HostExample.bringUp(page);
        SimpleTitleBar title = shown.findViewById(R.id.living_other_page_bar);
        assertEquals("Stars", title.getCenterTitleTextView().getText().toString());
        assertTrue(((ViewGroup) shown.findViewById(R.id.living_other_page_content)).getChildAt(0) instanceof RecyclerView);

        // A shorter path like /more/ent/3 must start nothing at all.
        ARouter.getInstance().build("yymobile://Living/More")
                .withString("originUrl", "https://m.example/more/ent/3").navigation(host);
        assertNull(started());
    }

    @Test
    public void aParcelableParameterNamedInTheUriKeepsTheGivenBundle() {
        Bundle video = new Bundle();
        video.putString("video_url", "http://v.example/1.mp4");
        // The uri names fv_video_bundle with the text "text". The Bundle given through
        // withParcelable must still be what arrives, not that text.
        ARouter.getInstance().build("yymobile://FaceScoreMatch/video?fv_video_bundle=text")
                .withParcelable("fv_video_bundle", video).navigation(host);
        assertEquals("http://v.example/1.mp4", started().getBundleExtra("fv_video_bundle").getString("video_url"));
    }

    private Intent started() {
        // Navigation can be posted to the main thread, so the looper is idled before the shadow is
        // asked for the next started intent.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }
}
