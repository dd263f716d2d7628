/*
 * Tests the modules that web pages call by module and method name with a JSON argument string: a
 * data module, a ui module, a device module and the JS interface of a plain web view. Each call
 * returns a string, and many also pass an answer to a callback, which here appends it to answers.
 * The assertions compare both the returned value and that list in order. Tests that need a user
 * sign in and sign out in a finally block.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.yy.mobile.RxBus;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.event.OnLoginSucceedForRequestCode_EventArgs;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.plugin.main.HostExample;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.device.DeviceModule;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.ui.webviewutil.PureWebview;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.pref.AccountPref;
import com.yymobile.core.Env;
import com.yymobile.core.EnvUriSetting;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Web pages call the plug-in's methods by module and method name with JSON arguments. */
@RunWith(RobolectricTestRunner.class)
public class JsModulesTest {
    /**
     * Collects callback answers in arrival order; a new list is made for each test.
     */
    private final List<String> answers = new ArrayList<>();
    /**
     * The callback given to the modules; each answer it receives is added to answers.
     */
    private final IApiModule.IJSCallback page = answers::add;

    @Before
    public void start() {
        HostExample.startPlugin();
    }

    @Test
    public void dataModuleKeepsReadsAndClearsAPageValueAndMarksAnUnknownMethod() {
        DataModule data = new DataModule();
        // The returned value is JSON, so the plain word ok comes back in double quotes.
        assertEquals("\"ok\"", data.invoke("persistWebData", "{\"key\":\"seen\",\"result\":\"v1\"}", page));
        assertEquals("\"v1\"", data.invoke("getWebDataFromDisk", "{\"key\":\"seen\"}", page));
        // Storing an empty result clears the key, and reading it afterward returns "-1".
        assertEquals("\"ok\"", data.invoke("persistWebData", "{\"key\":\"seen\",\"result\":\"\"}", page));
        assertEquals("\"-1\"", data.invoke("getWebDataFromDisk", "{\"key\":\"seen\"}", page));
        assertEquals("\"error\"", data.invoke("persistWebData", "not json", page));
        // The callback gets the same JSON values as the returns, each wrapped in single quotes.
        assertEquals(Arrays.asList("'\"ok\"'", "'\"v1\"'", "'\"ok\"'", "'\"-1\"'", "'\"error\"'"), answers);

        // An unknown method name returns the binders' not-found value.
        assertEquals(JsBinders.INSTANCE.getNOT_FOUND_METHOD(), data.invoke("noSuchMethod", "{}", page));
    }

    @Test
    public void uiModuleCopiesThePagesTextAndDeviceModuleTellsTheServerSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UiModule ui = new UiModule(activity, null, null, null);
        ui.invoke("copyText", "{\"text\":\"room 42\"}", page);
        // Without a "text" field the answer is "0" and the clipboard keeps "room 42" from the
        // first call.
        ui.invoke("copyText", "{}", page);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("room 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Unlike the data module, these answers are plain "1" and "0" with no quotes.
        assertEquals(Arrays.asList("1", "0"), answers);

        DeviceModule device = DeviceModule.sharedInstance();
        // The device module is called with a null callback and an empty argument; the product
        // setting reports "Online".
        assertEquals("\"Online\"", device.invoke("environment", "", null));
        Env.instance().setUriSetting(EnvUriSetting.Test);
        try {
            // The test server setting reports "Preview"; the finally block puts the product
            // setting back for later tests.
            assertEquals("\"Preview\"", device.invoke("environment", "", null));
        } finally {
            Env.instance().setUriSetting(EnvUriSetting.Product);
        }
        assertEquals(JsonParser.toJson(new ResultData(-1)), device.invoke("noSuchMethod", "", null));
    }

    @Test
    public void aPageAddsToTheUserAgentWithoutGivingACallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView web = new WebView(activity);
        String agent = web.getSettings().getUserAgentString();
        UiModule ui = new UiModule(activity, null, null, new IWebviewCommonMethod() {
            @Override
            public WebView getWebView() {
                return web;
            }

            @Override
            public void addWebViweClientFilterList(ClientParams paramsObj) {
            }
        });
        // A null callback is allowed; the result comes only as the return value.
        assertEquals(JsonParser.toJson(new ResultData()), ui.invoke("setWebviewUA", "{\"ua\":\" Tester/1\"}", null));
        // The "ua" value is appended to the agent the view had, not put in its place.
        assertEquals(agent + " Tester/1", web.getSettings().getUserAgentString());
    }

    @Test
    public void anEmptyRoomTipIsSkippedAndAFullOneIsKeptForTheUser() {
        UiModule ui = new UiModule(Robolectric.buildActivity(Activity.class).setup().get(), null, null, null);
        // The sign-in comes before both calls, because the tip is stored for the signed-in uid 9.
        LoginUtil.login(new Account.Builder().setUserId(9).build());
        try {
            // An empty argument stores nothing, so the later reads show only the second call's
            // values.
            ui.invoke("setLiveRoomTip", "", page);
            // The argument is a JSON string whose content is itself JSON, so it is quoted and
            // escaped twice.
            ui.invoke("setLiveRoomTip", "\"{\\\"delay\\\":5,\\\"message\\\":\\\"gift\\\"}\"", page);
        } finally {
            LoginUtil.logout();
        }
        assertEquals(5, AccountPref.instance(9).getInt("reward_notice_time", 0));
        assertEquals("gift", AccountPref.instance(9).getString("reward_notice_msg", ""));
    }

    @Test
    public void aPageFollowsAnAnchorAndReadsFollowStatesOnlyWhenLoggedIn() {
        DataModule data = new DataModule();
        // Made while signed out, so the first answer is the not-logged-in failure.
        data.invoke("batchQueryFollowStatus", "{\"userIDs\":[5,6]}", page);
        LoginUtil.login(new Account.Builder().setUserId(9).build());
        try {
            // An anchor id of 0 fails as "anchorID is null".
            data.invoke("followAnchor", "{\"anchorID\":0}", page);
            data.invoke("followAnchor", "{\"anchorID\":5}", page);
            // This query comes after following 5, so 5 is followed and 6 is not.
            data.invoke("batchQueryFollowStatus", "{\"userIDs\":[5,6]}", page);
            // A missing "userIDs" field fails with "userIDs is null".
            data.invoke("batchQueryFollowStatus", "{}", page);
        } finally {
            LoginUtil.logout();
        }
        assertEquals(Arrays.asList(
                "'{\"code\":-1,\"msg\":\"batchQueryFollowStatus failure user not login\",\"result\":0}'",
                "'{\"code\":-1,\"msg\":\"anchorID is null\",\"result\":0}'",
                "'{\"result\":1,\"error\":\"\"}'",
                "'{\"code\":0,\"data\":{\"5\":true,\"6\":false},\"result\":0}'",
                "'{\"code\":-1,\"msg\":\"userIDs is null\",\"result\":0}'"), answers);
    }

    @Test
    public void aWithdrawalWithABadAmountFailsAndAStartedOneAnswersWithTheSdksOutcome() {
        UiModule ui = new UiModule(Robolectric.buildActivity(Activity.class).setup().get(), null, null, null);
        String order = "{\"accountType\":\"1\",\"appId\":\"JBMUSIC\",\"orderId\":\"o7\",\"nowTime\":\"1700000000000\",";
        // The non-numeric amount "ten" fails with code -1 and no message.
        ui.invoke("commitDailyCommission", order + "\"moneyAmount\":\"ten\"}", page);
        // A numeric amount gets past the check and answers with the SDK's outcome, here the
        // message that the earnings service is not available.
        ui.invoke("commitDailyCommission", order + "\"moneyAmount\":\"10.5\"}", page);
        assertEquals(Arrays.asList("'{\"code\":-1,\"result\":0}'",
                "'{\"code\":-1,\"data\":{\"msg\":\"earnings service not available\"},\"result\":0}'"), answers);
    }

    @Test
    public void earningsQueriesMissingAParameterAnswerTheirPageWithAFailure() {
        UiModule ui = new UiModule(Robolectric.buildActivity(Activity.class).setup().get(), null, null, null);
        // The query lacks parameters, so its failure goes to the page through the callback.
        ui.invoke("queryDailyCommission", "{\"orderId\":\"o7\"}", page);
        // This query's failure comes only as the return value; the list below holds a single
        // answer.
        assertEquals(JsonParser.toJson(new ResultData(-1)), ui.invoke("queryYbHistory", "{}", page));
        assertEquals(Arrays.asList("'{\"code\":-1,\"result\":0}'"), answers);
    }

    @Test
    public void aChatAskedForWhileLoggedOutOpensAfterItsLoginEvenIfAnotherLoginCameFirst() {
        UiModule ui = new UiModule(Robolectric.buildActivity(Activity.class).setup().get(), null, null, null);
        ui.invoke("showImChat", "{\"toUid\":\"0\"}", page);
        // A login with a different request code does not open the chat.
        RxBus.getDefault().post(new OnLoginSucceedForRequestCode_EventArgs(9, "BindPhone"));
        ui.invoke("showImChat", "{\"toUid\":\"42\"}", page);
        // Only the login with the "ShowImChat" request code opens the chat, and it answers once.
        RxBus.getDefault().post(new OnLoginSucceedForRequestCode_EventArgs(9, "ShowImChat"));
        shadowOf(Looper.getMainLooper()).idle();
        // release() runs after the idle, so the login events are handled before the module is
        // released.
        ui.release();
        assertEquals(Arrays.asList("'{\"code\":0,\"msg\":\"已拉起im\",\"result\":0}'"), answers);
    }

    @Test
    public void aPlainWebViewsPageReachesTheTitleBarSetAfterTheViewIsMade() {
        List<String> calls = new ArrayList<>();
        // The proxy records the name of every method called on it and returns null.
        IJsSupportWebApi titleBar = (IJsSupportWebApi) Proxy.newProxyInstance(IJsSupportWebApi.class.getClassLoader(),
                new Class<?>[]{IJsSupportWebApi.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        PureWebview web = new PureWebview(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // The title bar is set after the web view is made, and the JS call below still reaches it.
        web.setIJsSupportWebApi(titleBar);
        // The interface is the one the web view registered under "AndroidJSInterfaceV2".
        JavaScriptInterface js = (JavaScriptInterface) shadowOf(web.getWebView()).getJavascriptInterface("AndroidJSInterfaceV2");
        js.invoke("ui", "hideBackBtn", "{}", null);
        assertEquals(Arrays.asList("hideBackBtn"), calls);
    }
}
