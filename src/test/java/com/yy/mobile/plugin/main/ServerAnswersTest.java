/*
 * Robolectric tests that open plug-in screens through their router routes and check what they show
 * against answers from a LocalServer or replies stored in the ent core. Each test gets a new
 * server and a started plug-in in start, and stop closes the server, logs out and removes the
 * young-mode password. open navigates from a throwaway host activity and brings up the activity
 * that was started. shown, texts and waitFor poll the view tree while moving the main looper on,
 * because answers arrive on other threads. asked checks which addresses the server saw.
 */
package com.yy.mobile.plugin.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.yy.ent.mobile.beauty.domain.pb.nano.Beauty;
import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homepage.core.IHomePageDartsApi;
import com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs;
import com.yy.mobile.small.SmallProxy;
import com.yy.mobile.ui.cityselect.bean.City;
import com.yy.mobile.ui.common.baselist.ItemTypeData;
import com.yy.mobile.ui.messagenotifycenter.MessageNotifyManager;
import com.yy.mobile.ui.social.nearby.NearByLiveAdapter;
import com.yy.mobile.ui.widget.InputTextActivity;
import com.yy.sv.videoinfo.bean.proto.nano.ShortVideoAndShenQu;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.ent.EntCoreImpl;
import com.yymobile.core.foundation.ILocationClient_onReceiveLocation_EventArgs;
import com.yymobile.core.foundation.LocationCache;
import com.yymobile.core.im.OfficialMsgListResp;
import com.yymobile.core.young.IYoungManagerCore;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs that wait on a server, run with the server's answer: JSON served at the base address, or a
 * reply stored in the ent core.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAnswersTest {
    /**
     * Replaced before each test and closed after it. Tests fill its answers map with byte bodies,
     * and read the addresses it recorded in asked.
     */
    private LocalServer server;

    @Before
    public void start() throws Exception {
        server = new LocalServer();
        HostExample.startPlugin();
    }

    @After
    public void stop() {
        server.close();
        // Login and the young-mode password outlive a single test, so they are cleared here to
        // keep one test's login or password from changing the next test's screens.
        LoginUtil.logout();
        IHomePageDartsApi.getCore(IYoungManagerCore.class).removeYoungModulePwd();
    }

    @Test
    public void youngModeOpensAndQuitsOnTheServersYesAndARefusalIsNoWrongPassword() throws Exception {
        IYoungManagerCore core = IHomePageDartsApi.getCore(IYoungManagerCore.class);
        // The first answer refuses with a non-zero code. After the same four digits are entered
        // twice, the screen must show the request-failed toast and leave young mode off, not treat
        // the refusal as a wrong password.
        answer("{\"code\":1,\"message\":\"limited\"}");
        Activity open = open("/YoungMode/Pwd", new Bundle());
        enterPassword(open, "1234");
        enterPassword(open, "1234");
        assertEquals(open.getString(R.string.young_mode_request_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(core.isYoungMode());

        // Once the answer is code 0, a single further entry on the same screen finishes it and
        // turns young mode on.
        answer("{\"code\":0}");
        enterPassword(open, "1234");
        assertTrue(open.isFinishing());
        assertTrue(core.isYoungMode());

        // fromWhich set to 1 opens the same route for quitting, so this entry must send the quit
        // request and turn young mode off.
        Bundle close = new Bundle();
        close.putInt("fromWhich", 1);
        enterPassword(open("/YoungMode/Pwd", close), "1234");
        assertFalse(core.isYoungMode());
        // Both requests carry the password in the query. asked matches on the end of the address,
        // so the server's base address does not matter here.
        assertTrue(asked("/youngmode/open?pwd=1234") && asked("/youngmode/quit?pwd=1234"));
    }

    @Test
    public void reportTypesAreTheServersList() throws Exception {
        // The data object maps ids to names, and the screen must show the names in the order
        // given: 3 before 5.
        answer("{\"code\":0,\"data\":{\"3\":\"Spam\",\"5\":\"Abuse\"}}");
        assertEquals(Arrays.asList("Spam", "Abuse"), shown(open("/Im/Report", new Bundle()), R.id.tv_im_report_type, 2));
    }

    @Test
    public void messageCentreListsTheServersCategories() throws Exception {
        answer("{\"code\":0,\"data\":[{\"classifyId\":1,\"classifyName\":\"System\",\"classifyImage\":1},"
                + "{\"classifyId\":9,\"classifyName\":\"Anchors\",\"classifyImage\":9}]}");
        Activity page = open("/MessageCenter/MessageMainPage", new Bundle());
        assertEquals(Arrays.asList("System", "Anchors"), shown(page, R.id.msg_category_text, 2));
    }

    @Test
    public void aCategoryListsTheServersHistoryAndMarkingAllReadClearsTheBadges() throws Exception {
        // Separate bodies for the category list and a category's history; the categories carry
        // unread counts 3 and 12.
        server.answers.put("/list", ("{\"code\":0,\"data\":[{\"classifyId\":1,\"classifyName\":\"System\",\"noReadNum\":3},"
                + "{\"classifyId\":9,\"classifyName\":\"Anchors\",\"noReadNum\":12}]}").getBytes(StandardCharsets.UTF_8));
        server.answers.put("/history", ("{\"code\":0,\"data\":[{\"templateId\":1,\"msgClassify\":\"1\",\"messageTitle\":\"Hello\"},"
                + "{\"templateId\":1,\"msgClassify\":\"1\",\"messageStatus\":1,\"messageTitle\":\"Gift\"}]}").getBytes(StandardCharsets.UTF_8));
        Activity centre = open("/MessageCenter/MessageMainPage", new Bundle());
        // Each category's unread count appears as its badge text, in list order.
        assertEquals(Arrays.asList("3", "12"), shown(centre, R.id.msg_category_nums, 2));

        HostExample.click(centre.findViewById(R.id.msg_category_text));
        // The history screen is taken from the application's record of started activities and
        // brought up like the others.
        Activity history = HostExample.bringUp(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The second message has messageStatus 1 but is still listed, so both titles are expected
        // in order.
        assertEquals(Arrays.asList("Hello", "Gift"), shown(history, R.id.msg_content_title, 2));

        // Marking all read finishes on its own schedule, so the test waits until no badge text is
        // shown. The category names must remain afterwards.
        MessageNotifyManager.INSTANCE.updateAllMessageReadStatus();
        waitFor(() -> texts(centre.getWindow().getDecorView(), R.id.msg_category_nums).isEmpty());
        assertEquals(Arrays.asList("System", "Anchors"), shown(centre, R.id.msg_category_text, 2));
        assertTrue(texts(centre.getWindow().getDecorView(), R.id.msg_category_nums).isEmpty());
    }

    @Test
    public void officialActivityMessagesAreTheStoredReply() throws Exception {
        // Each content field is itself a JSON string, and the row text is that inner content. The
        // parsed reply is stored in the ent core under OfficialMsgListResp, and the activity shows
        // it without asking the server.
        OfficialMsgListResp reply = new Gson().fromJson("{\"msgList\":[{\"id\":1,\"type\":3,\"content\":\"{\\\"content\\\":\\\"Fair\\\"}\"},"
                + "{\"id\":2,\"type\":3,\"content\":\"{\\\"content\\\":\\\"Quiz\\\"}\"}]}", OfficialMsgListResp.class);
        ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(OfficialMsgListResp.class, reply);
        assertEquals(Arrays.asList("Fair", "Quiz"), shown(open("/Main/YYActivityMsg", new Bundle()), R.id.txt_content, 2));
    }

    @Test
    public void likedAnchorsAreTheStoredReply() throws Exception {
        // A user with id 42 is logged in, and the like list is stored as the ent core's
        // LikeListResp reply before the page opens.
        LoginUtil.login(new Account.Builder().setUserId(42).build());
        ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(Beauty.LikeListResp.class,
                new Gson().fromJson("{\"isLastPage\":1,\"anchors\":[{\"uid\":1,\"name\":\"Lin\"},{\"uid\":2,\"name\":\"Mei\"}]}",
                        Beauty.LikeListResp.class));
        Activity page = open("/FaceScoreMatch/FavoriteAnchor", new Bundle());
        assertEquals(Arrays.asList("Lin", "Mei"), shown(page, R.id.favorite_anchor_name, 2));

        ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(Beauty.CancelLikeResp.class,
                new Gson().fromJson("{\"result\":1}", Beauty.CancelLikeResp.class));
        // findViewById returns the first dislike button in the tree, the one on Lin's row. With
        // the stored result 1, that row goes and only Mei remains.
        page.findViewById(R.id.favorite_anchor_dislike).performClick();
        waitFor(() -> texts(page.getWindow().getDecorView(), R.id.favorite_anchor_name).size() == 1);
        assertEquals(Arrays.asList("Mei"), texts(page.getWindow().getDecorView(), R.id.favorite_anchor_name));
    }

    @Test
    public void replaysAreTheServersPageAndAnEmptyPageShowsTheNoDataPage() throws Exception {
        answer("{\"code\":0,\"data\":{\"lastPage\":true,\"replayList\":[{\"title\":\"Mon\"},{\"title\":\"Tue\"}]}}");
        assertEquals(Arrays.asList("Mon", "Tue"), shown(open("/PersonPage/Replay", new Bundle()), R.id.tv_title, 2));

        // An empty replayList must put a child into the status layout and make it visible, which
        // the test takes as the no-data page.
        answer("{\"code\":0,\"data\":{\"lastPage\":true,\"replayList\":[]}}");
        ViewGroup status = open("/PersonPage/Replay", new Bundle()).findViewById(R.id.status_layout);
        waitFor(() -> status.getChildCount() > 0);
        assertTrue(status.getChildCount() > 0 && status.getChildAt(0).isShown());
    }

    @Test
    public void smallVideosAreTheStoredReply() throws Exception {
        ((EntCoreImpl) ICoreManagerBase.getEntCore()).setReply(ShortVideoAndShenQu.GetShortVideoAndShenquResp.class,
                new Gson().fromJson("{\"isEnd\":true,\"videoInfos\":[{\"type\":2,\"title\":\"Dance\"},{\"type\":2,\"title\":\"Song\"}]}",
                        ShortVideoAndShenQu.GetShortVideoAndShenquResp.class));
        assertEquals(Arrays.asList("Dance", "Song"), shown(open("/PersonPage/SmallVideo", new Bundle()), R.id.item_title_info, 2));
    }

    @Test
    public void discoveryMoreListsTheServersEntries() throws Exception {
        answer("{\"code\":0,\"data\":[{\"id\":1,\"type\":1,\"name\":\"Rooms\"},{\"id\":2,\"type\":1,\"name\":\"Games\"}]}");
        assertEquals(Arrays.asList("Rooms", "Games"), shown(open("/Discovery/More", new Bundle()), R.id.discovery_item_title, 2));
    }

    @Test
    public void nearbyListsTheServersLivesAndAsksForALocationUntilTheAppHasOne() throws Exception {
        // A single row of module type 2000 with a left and a middle live; each name fills one
        // near_by_live_desc view.
        answer("{\"code\":0,\"data\":{\"isLast\":true,\"list\":[{\"moduleType\":2000,\"data\":"
                + "{\"left\":{\"uid\":1,\"name\":\"Ann\"},\"middle\":{\"uid\":2,\"name\":\"Bo\"}}}]}}");
        Bundle nearby = new Bundle();
        // page_info selects the nearby fragment as the entrance's selected tab.
        nearby.putString("page_info", "{\"fragments\":[{\"uri\":\"yymobile://Nearby/Home\",\"selected\":true}]}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Activity located = open("/Entrance/Fragment", nearby);
        LocationCache here = new LocationCache();
        here.latitude = 23.1;
        // A location event whose cache has a latitude counts as a known place, so the page shows
        // the server's row and its first item keeps type 2000.
        RxBus.getDefault().post(new ILocationClient_onReceiveLocation_EventArgs(1, here));
        assertEquals(Arrays.asList("Ann", "Bo"), shown(located, R.id.near_by_live_desc, 2));
        assertEquals(2000, firstRow(located));

        // A second page receives a location event with no cache. It still shows both lives, but
        // its first item must be of type 300, which the test takes as the request for a location
        // placed ahead of them.
        Activity unlocated = open("/Entrance/Fragment", nearby);
        RxBus.getDefault().post(new ILocationClient_onReceiveLocation_EventArgs(2, null));
        shown(unlocated, R.id.near_by_live_desc, 2);
        assertEquals(300, firstRow(unlocated));
    }

    @Test
    public void nearbyAsksAtTheKnownPlaceForAnyGenderAndThenForThePickedCity() throws Exception {
        answer("{\"code\":0,\"data\":{\"isLast\":true,\"list\":[]}}");
        LocationCache here = new LocationCache();
        here.latitude = 23.1;
        here.longitude = 113.3;
        // The location is posted before the page opens, so the very first request must already
        // carry it.
        RxBus.getDefault().post(new ILocationClient_onReceiveLocation_EventArgs(1, here));
        Bundle nearby = new Bundle();
        nearby.putString("page_info", "{\"fragments\":[{\"uri\":\"yymobile://Nearby/Home\",\"selected\":true}]}");
        open("/Entrance/Fragment", nearby);
        // The first request must ask for page 1 with gender 2, the any-gender value, and lat and
        // lng from the posted location.
        String anyGenderHere = "/nearby/live?page=1&gender=2&lat=23.1&lng=113.3";
        waitFor(() -> asked(anyGenderHere));
        assertTrue(asked(anyGenderHere));

        // Picking a city on the plug-in bus must send a new page-1 request that adds the city's
        // code 440100 and keeps the gender and location.
        PluginBus.INSTANCE.get().post(new ISocialSelectCityOrSexEventArgs(new City("广州", "guangzhou", "440100"), null));
        String inTheCity = "/nearby/live?page=1&gender=2&cityCode=440100&lat=23.1&lng=113.3";
        waitFor(() -> asked(inTheCity));
        assertTrue(asked(inTheCity));
    }

    @Test
    public void aTapOnTheBroadcastCellOpensTheCameraPreviewOnce() throws Exception {
        answer("{\"code\":0,\"data\":{\"isLast\":true,\"list\":[{\"moduleType\":220,\"data\":{\"middle\":{\"uid\":2,\"name\":\"Bo\"}}}]}}");
        List<Intent> actions = new ArrayList<>();
        // The mobilelive plug-in is registered with a handler that only records each intent it
        // receives, so the camera-preview request is counted instead of carried out.
        SmallProxy.registerPlugin("mobilelive", (intent, activity, parent) -> actions.add(intent));
        LoginUtil.login(new Account.Builder().setUserId(9).build());
        Bundle nearby = new Bundle();
        nearby.putString("page_info", "{\"fragments\":[{\"uri\":\"yymobile://Nearby/Home\",\"selected\":true}]}");
        Activity page = open("/Entrance/Fragment", nearby);
        shown(page, R.id.near_by_live_desc_middle, 1);
        // The left cell is tapped on a row that has only a middle entry. Exactly one intent must
        // reach the plug-in, naming toCameraPerviewActivity with fromValue 2.
        page.findViewById(R.id.rl_near_by_live_left).performClick();

        assertEquals(1, actions.size());
        assertEquals("toCameraPerviewActivity", actions.get(0).getStringExtra("KEY"));
        assertEquals("2", actions.get(0).getStringExtra("fromValue"));
    }

    @Test
    public void aRemarkTheServerTakesIsReturnedToTheProfile() throws Exception {
        answer("{\"code\":0}");
        Bundle extras = new Bundle();
        // ADDREMARKS opens the input screen for a remark on anchor 77.
        extras.putString("key_set_only_sign", "ADDREMARKS");
        extras.putLong(InputTextActivity.KEY_ANCHOR_UID, 77);
        Activity page = open("/person/input/text", extras);
        ((EditText) page.findViewById(R.id.edt_input_text)).setText("Best singer");
        page.findViewById(R.id.tv_right_button).performClick();
        // The screen closes after the server's code 0 answer, and it returns the remark result
        // code together with the entered text.
        waitFor(page::isFinishing);

        assertEquals(InputTextActivity.RESULT_REMARKS_CODE, shadowOf(page).getResultCode());
        assertEquals("Best singer", shadowOf(page).getResultIntent().getStringExtra(InputTextActivity.RESULT_INPUT_TEXT));
        // The space in the remark reaches the server form-encoded as a plus.
        assertTrue(asked("/im/remark/update?uid=77&remark=Best+singer"));
    }

    @Test
    public void onepiecePageShowsTheServersUserAndGalleryAndHidesAnEmptyGallery() throws Exception {
        // Separate bodies for the user detail and the gallery. The page must show yyId 9007 as
        // text.
        server.answers.put("/user/detail", "{\"code\":0,\"data\":{\"userId\":7,\"yyId\":9007,\"nickName\":\"Lin\"}}"
                .getBytes(StandardCharsets.UTF_8));
        server.answers.put("/gallery/person", "{\"code\":0,\"data\":{\"totalNum\":2,\"photos\":[{\"photoId\":1},{\"photoId\":2}]}}"
                .getBytes(StandardCharsets.UTF_8));
        Bundle uid = new Bundle();
        uid.putLong("uid", 7);
        Activity page = open("/onepiece/OnepieceUserInfoActivity", uid);
        View screen = page.getWindow().getDecorView();
        GridView gallery = page.findViewById(R.id.grallery);
        // The nickname and the two gallery cells arrive separately, so the wait covers both.
        waitFor(() -> texts(screen, R.id.nick_name_tv).contains("Lin") && gallery.getChildCount() == 2);
        assertEquals(Arrays.asList("Lin"), texts(screen, R.id.nick_name_tv));
        assertEquals(Arrays.asList("9007"), texts(screen, R.id.yyId));
        assertTrue(gallery.isShown() && gallery.getChildCount() == 2);

        // Only the gallery answer changes. An empty photo list must hide the gallery while the
        // user info is still shown.
        server.answers.put("/gallery/person", "{\"code\":0,\"data\":{\"totalNum\":0,\"photos\":[]}}".getBytes(StandardCharsets.UTF_8));
        Activity empty = open("/onepiece/OnepieceUserInfoActivity", uid);
        shown(empty, R.id.nick_name_tv, 1);
        assertFalse(empty.findViewById(R.id.grallery).isShown());
    }

    /** The server's answer to every request. */
    private void answer(String json) {
        server.answers.put("", json.getBytes(StandardCharsets.UTF_8));
    }

    private boolean asked(String request) {
        // True if any recorded address ends with the request, so a test does not need the server's
        // host or port.
        return server.asked.stream().anyMatch(url -> url.endsWith(request));
    }

    /** Opens the route from a host activity, as the app does, and brings up the activity it starts. */
    private static Activity open(String route, Bundle extras) throws Exception {
        // ARouter starts from a plain, set-up FragmentActivity. Idling the main looper lets the
        // navigation post its start, and the started intent is then brought up as a running
        // activity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ARouter.getInstance().build(route).with(extras).navigation(host);
        shadowOf(Looper.getMainLooper()).idle();
        return HostExample.bringUp(shadowOf(host).getNextStartedActivity());
    }

    private static void enterPassword(Activity page, String pwd) throws Exception {
        // Clearing old toasts first means the wait, and the caller's toast check, can only see a
        // toast from this entry.
        ShadowToast.reset();
        ((EditText) page.findViewById(R.id.ym_pwd_input)).setText(pwd);
        page.findViewById(R.id.ym_pwd_confirm).performClick();
        // Returns once the screen finishes or any toast appears, or when waitFor runs out of
        // rounds.
        waitFor(() -> page.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    /** The shown texts of the views with this id, once at least count of them are shown. */
    private static List<String> shown(Activity page, int id, int count) throws Exception {
        // Waits for at least count matching texts, not exactly count. The list is read again after
        // the wait, so any later views are included.
        waitFor(() -> texts(page.getWindow().getDecorView(), id).size() >= count);
        return texts(page.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first walk from v that collects, parents before children, the texts of shown views
     * with this id. Every match is cast to TextView.
     */
    private static List<String> texts(View v, int id) {
        List<String> found = new ArrayList<>();
        // isShown also needs every ancestor to be visible, so badges inside hidden parents are
        // skipped.
        if (v.getId() == id && v.isShown()) {
            found.add(((TextView) v).getText().toString());
        }
        // The ViewGroup test is part of the loop condition, so a leaf view ends the walk with no
        // cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        }
        return found;
    }

    /**
     * Reads the adapter's first item rather than the first drawn view, so the check does not
     * depend on layout having happened.
     */
    private static int firstRow(Activity page) {
        RecyclerView list = page.findViewById(R.id.near_by_list_view);
        return ((ItemTypeData<?>) ((NearByLiveAdapter) list.getAdapter()).getItem(0)).moduleType;
    }

    /** Lets the answers arrive and the main thread run, the clock moving on, until done (5 s at most). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each a 20 ms real sleep for other threads plus a 50 ms advance of the
        // main looper's clock for posted and delayed tasks. That gives 5 s of looper time and
        // about 2 s of real sleep. The loop ends without failing, so callers assert afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
