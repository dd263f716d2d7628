/*
 * Routes calls that web-page script makes by method name to native handler objects for the "ui"
 * module, and returns each handler's answer as a string. inject fills the name list that
 * contains() checks and empties a map of handler instances keyed by fully qualified class name.
 * invoke matches the name against a fixed chain of exact string comparisons, builds that name's
 * handler on first use and caches it in the map, then calls one handler method with some mix of
 * the parameter string, an Android Context taken from the call's parameter object, the reply
 * callback and the parameter object itself. For some names, a cross-process parameter object with
 * a delegate gets the work deferred through that delegate, which later supplies an Activity, and
 * invoke returns null. release passes release to every cached handler that implements
 * JsLifecycleProvider.
 */
package com.yy.mobile.plugin.main;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.js.BaseCrossProcessApiParam;
import com.yy.mobile.js.ExecuteJsMethod;
import com.yy.mobile.js.JsApiParam;
import com.yy.mobile.js.JsBinder;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseQuizWebDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DismissWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenInfo;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetWebViewPos;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoNotificationSystemSetting;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideOnePieceHud;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnUnbindThirdSuccess;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenEditKeyboard;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenPushPermissionDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAssistNewerShareViewV2;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowDiscoComponent;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowOnePieceHud;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowWebViewPopupApiModule;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebRealNameAuthPage;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YyNewsMenu;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One instance keeps its state between calls, so all five methods below share the two collections.
 * The map and list exist only after inject has run: invoke throws on its first map lookup if
 * called earlier, contains answers false, and release does nothing.
 */
public class ui$$Binder implements JsBinder {
    /**
     * Cache of handler instances keyed by each handler's fully qualified class name, not by script
     * method name. Names served by the same class therefore share one instance and whatever state
     * it keeps: Share serves four names, LiveUi and OnePieceUiJs three each, and BindPhone and
     * CloseWebViewPopupApiModule two each. A ConcurrentHashMap rejects null keys and values, and
     * every put here stores a freshly built object under a literal key.
     */
    private Map<String, Object> objects;
    /**
     * Script method names this binder answers for, read by contains(). Each of the 121 entries
     * added in inject has a branch comparing the same string in invoke, in the same order, so a
     * name added to or removed from one place has to change in the other, or contains and invoke
     * will disagree about it.
     */
    private List<String> methods;

    /**
     * Rebuilds the name list and empties the handler cache. Both collections are created on the
     * first call only; later calls clear and refill the same objects instead of allocating new
     * ones.
     */
    @Override
    public void inject() {

        // The map is created here and nowhere else, so inject must run before invoke: otherwise
        // invoke's first objects.get throws NullPointerException.
        if (objects == null) {
            objects = new ConcurrentHashMap<>();
        }
        // Clearing drops every cached handler without calling its release method, so after a
        // repeat inject each name builds a fresh instance on its next invoke. Cleanup for the
        // dropped instances happens only if release() ran first.
        objects.clear();

        // CopyOnWriteArrayList lets contains() read a stable snapshot while this method rewrites
        // the list. Each add copies the backing array, so filling 121 entries makes 121 copies, a
        // cost paid only when inject runs.
        if (methods == null) {
            methods = new CopyOnWriteArrayList<>();
        }
        // Clearing before the adds keeps each name listed once. Without it, a second inject would
        // hold every name twice; contains would still give the same answers, but the list would
        // keep growing on each call.
        methods.clear();

        // Order has no effect on contains(), which only tests membership. Each string is compared
        // with equals, so it is exact and case-sensitive and must match the literal in invoke
        // character for character, underscores and capitals included.
        methods.add("openEditKeyboard");
        methods.add("getWebViewPosInWindow");
        methods.add("showLoginActivity");
        methods.add("showImChat");
        methods.add("lgnBindMobileSuccess");
        methods.add("gotoNotificationSystemSetting");
        methods.add("thirdUnbindMobileSuccess");
        methods.add("saveLocalImage");
        methods.add("openPushPermissionDialog");
        methods.add("switchShakeService");
        methods.add("startMonitor");
        methods.add("showOnePieceHud");
        methods.add("showPicker");
        methods.add("setWebViewHeight");
        methods.add("setWebviewUA");
        methods.add("getCurrentVideoMode");
        methods.add("openCameraOrAlbumForUrl");
        methods.add("queryYbHistory");
        methods.add("yynewsMenu");
        methods.add("gotoBrowser");
        methods.add("openCameraOrAlbum");
        methods.add("previewPhoto");
        methods.add("ys_closeTopWebView");
        methods.add("webHeightPx");
        methods.add("closeQuizWebDialog");
        methods.add("getOrientation");
        methods.add("onRefreshTaskSystem");
        methods.add("onePieceSelectPhoto");
        methods.add("onePieceUploadImages");
        methods.add("onePieceActCloseAnchorFollowStatus");
        methods.add("showTrueLoveAlertDialog");
        methods.add("showNewLoginDialog");
        methods.add("dismissWebView");
        methods.add("showRealNameAuthPage");
        methods.add("showBackBtn");
        methods.add("checkIsInstall");
        methods.add("showAssistNewerShareViewV2");
        methods.add("onOutputPageLog");
        methods.add("closeActWindow");
        methods.add("webViewLog");
        methods.add("hjbCallSuccess");
        methods.add("hideOnePieceHud");
        methods.add("showWebPopupWindow");
        methods.add("closeWebDialog");
        methods.add("hideBackBtn");
        // "goto" is a reserved word in Java but is legal as a string. It reaches the GotoApi
        // handler, so the script-facing name and the class name differ.
        methods.add("goto");
        methods.add("setTitleWithBackground");
        methods.add("hdid");
        methods.add("setPageBackMode");
        methods.add("popViewController");
        methods.add("setWebViewSettings");
        methods.add("getScreenSize");
        methods.add("commitDailyCommission");
        methods.add("openNotificationPermission");
        methods.add("quizShare");
        methods.add("setNavigationRightButton");
        methods.add("submitFeedBack");
        methods.add("showAct");
        methods.add("onCompetitionAction");
        methods.add("screenWidthHeight");
        methods.add("setPullRefreshEnable");
        methods.add("setLayoutPX");
        methods.add("showLoginDialogWithText");
        methods.add("openActWindow");
        methods.add("showChuanYunJianBroadcast");
        methods.add("txCerticate");
        methods.add("showAlertDialog");
        methods.add("openCameraOrAlbumCommon");
        methods.add("showApplyTreasureDialog");
        methods.add("setNavigationBar");
        methods.add("closeWebPage");
        methods.add("setNavigationBarTitle");
        methods.add("openOkCancelDialog");
        methods.add("hideNobleRightButton");
        methods.add("onModifyPasswordResult");
        methods.add("setLayout");
        methods.add("onBindPhoneResult");
        methods.add("openBindPhone");
        methods.add("isMinLive");
        methods.add("showProgressWindow");
        methods.add("onCloseTaskWebDialog");
        methods.add("showReportView");
        methods.add("showActionSheet");
        // Script calls this name "toast", but the branch in invoke serves it with JsToast, so
        // searching for a class of the same name finds nothing.
        methods.add("toast");
        methods.add("enableShakeService");
        methods.add("ys_channelChange");
        methods.add("toJSSupportedWebView");
        methods.add("copyText");
        methods.add("commitCommissionRecording");
        methods.add("downLoadAndOpen");
        methods.add("showDiscoComponent");
        methods.add("showNobleRightButton");
        methods.add("addClientFilter");
        methods.add("launchWeChatMiniProgram");
        methods.add("share");
        methods.add("wxSubscribe");
        methods.add("wxSubscribeForResult");
        methods.add("closeAllWindow");
        methods.add("ys_showTopWebView");
        methods.add("showLoginPage");
        methods.add("getAuxiliaryVideoViewFrame");
        methods.add("setNavigationBarAppearance");
        methods.add("setWebViewWidth");
        methods.add("queryDailyCommission");
        methods.add("isUsingAsynWebView");
        methods.add("onExchangeSuccessToast");
        methods.add("enableGoBackAndCloseModal");
        methods.add("isParentMode");
        methods.add("showParentsModeDialog");
        methods.add("showExchangeRedDiamondPage");
        methods.add("closeWebPopupWindow");
        methods.add("closeWebView");
        methods.add("playAnimation");
        methods.add("showLoginDialog");
        methods.add("getScreenInfo");
        methods.add("onGetBackPasswordResult");
        methods.add("getScreenSizePX");
        methods.add("isClientSupportAsynWebView");
        methods.add("openSettings");
        methods.add("showThreeButtonDialog");
        methods.add("setLiveRoomTip");
    }

    /**
     * Dispatches one call by name. It returns null when apiMethod is null and the literal
     * "error:not match the method" when no branch matches. Otherwise it returns the handler's
     * string result, which is also null whenever the branch keeps no result or the work goes to a
     * cross-process delegate. Matching is exact: "Share" falls through to the error text, while
     * "share" reaches the Share handler and returns what its invoke returns.
     */
    @Override
    public String invoke(String apiMethod, String param, IApiModule.IJSCallback callback, JsApiParam jsApiParam) {

        // Stays null unless the chosen branch assigns it. The single return at the end hands back
        // whatever it holds at that point.
        String jsJsonResult = null;

        // Without this early return, a null name would fail every equals test and receive the
        // error text instead of null. It also returns before the handler map is touched.
        if (apiMethod == null) {
            return jsJsonResult;
        }
        // Shared by all branches. Each branch fills it from jsApiParam's context holder, and it
        // stays null when jsApiParam or the holder is null. Whatever the holder's get() returns is
        // cast, so it must be a Context or null, or a ClassCastException is thrown.
        Context context = null;
        if ("openEditKeyboard".equals(apiMethod)) {

            // openEditKeyboard: the handler's invoke receives param, the context, callback and
            // jsApiParam cast to UiJsParam. Its return value passes through JsonParser.toJson
            // before it becomes invoke's result. The check-then-put builds the handler only on the
            // first call after inject; later calls reuse the cached one.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenEditKeyboard") == null) {
                // The key is the class's full name as a literal, and it must match the literal in
                // the get below exactly: a one-letter difference would store under one key and
                // then read null from the other, failing on the cast call.
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenEditKeyboard", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenEditKeyboard());
            }

            // This guard and the lookup after it repeat in every branch. A null jsApiParam is
            // allowed, and the (UiJsParam) casts that follow then pass null on to the handler,
            // since casting null never throws.
            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            // Branches that assign a handler result directly rely on that handler method returning
            // a String. Here the handler's value goes through JsonParser.toJson first, so its
            // return type can be any object that the parser can serialize.
            jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenEditKeyboard) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenEditKeyboard")).invoke(param, context, callback, (UiJsParam) jsApiParam));
        } else if ("getWebViewPosInWindow".equals(apiMethod)) {

            // getWebViewPosInWindow is served by GetWebViewPos, whose invoke takes only callback
            // and jsApiParam cast to UiJsParam. The return value is not assigned, so invoke
            // returns null for this name, and the only reply channel handed to the handler is
            // callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetWebViewPos") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetWebViewPos", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetWebViewPos());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            ((GetWebViewPos) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetWebViewPos")).invoke(callback, (UiJsParam) jsApiParam);
        } else if ("showLoginActivity".equals(apiMethod)) {

            // showLoginActivity is the first name with two paths. If the parameter object is
            // cross-process and carries a delegate, the call is deferred through that delegate
            // with an Activity. In every other case showLoginActivity runs at once with the
            // holder's context, and its string is returned.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            // instanceof is false for null, so a null jsApiParam takes the direct call in the
            // outer else, where the handler receives null for both the context and the UiJsParam.
            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                // The cast cannot fail, because the instanceof test just passed.
                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                // A cross-process object without a delegate falls back to the inner else, which
                // makes the same direct call as the outer else. The Activity path is therefore
                // used only when a delegate exists.
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    // The delegate receives an ExecuteJsMethod and hands its onExecuteJsMethod an
                    // Activity when it chooses to run it. Nothing is assigned to jsJsonResult on
                    // this path, so invoke returns null whether or not the delegate runs the
                    // callback before executeJsMethod returns.
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        // The anonymous class reads param, jsApiParam and callback, which invoke
                        // never reassigns, so Java lets it capture them. It looks the handler up
                        // in objects when it runs, so it sees the map as it is then, which may
                        // differ after a later inject.
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity")).showLoginActivity(activity, param, (UiJsParam) jsApiParam, callback);
                        }
                    });
                } else {
                    // Direct call for a cross-process object with no delegate. It passes the
                    // holder's context, which may be null, and keeps the handler's String as the
                    // result.
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity")).showLoginActivity(context, param, (UiJsParam) jsApiParam, callback);
                }
            } else {
                // Direct call for any other parameter object, null included. The String that
                // showLoginActivity returns here becomes invoke's result unchanged.
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginActivity")).showLoginActivity(context, param, (UiJsParam) jsApiParam, callback);
            }
        } else if ("showImChat".equals(apiMethod)) {

            // showImChat calls ShowImChat.showImChatPage with the same two-path split as
            // showLoginActivity. The delegate path passes an Activity and keeps no result; both
            // direct paths pass the holder's context and return the handler's string.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat")).showImChatPage(activity, param, (UiJsParam) jsApiParam, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat")).showImChatPage(context, param, (UiJsParam) jsApiParam, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowImChat")).showImChatPage(context, param, (UiJsParam) jsApiParam, callback);
            }
        } else if ("lgnBindMobileSuccess".equals(apiMethod)) {

            // lgnBindMobileSuccess reaches LoginBindMobile.lgnBindMobileSuccess, not a class named
            // after the script method. It uses the two-path split and passes an Activity or
            // context, then param, jsApiParam cast to UiJsParam, and callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile")).lgnBindMobileSuccess(activity, param, (UiJsParam) jsApiParam, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile")).lgnBindMobileSuccess(context, param, (UiJsParam) jsApiParam, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LoginBindMobile")).lgnBindMobileSuccess(context, param, (UiJsParam) jsApiParam, callback);
            }
        } else if ("gotoNotificationSystemSetting".equals(apiMethod)) {

            // gotoNotificationSystemSetting calls the handler's gotoSystemSetting with param and
            // callback only, and returns its String unchanged. Because the instance is cached,
            // repeated calls reuse one handler object until the next inject.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoNotificationSystemSetting") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoNotificationSystemSetting", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoNotificationSystemSetting());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoNotificationSystemSetting) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoNotificationSystemSetting")).gotoSystemSetting(param, callback);
        } else if ("thirdUnbindMobileSuccess".equals(apiMethod)) {

            // thirdUnbindMobileSuccess runs OnUnbindThirdSuccess.invoke with no arguments, so
            // param, callback and jsApiParam never reach the handler. Nothing is assigned either,
            // so invoke returns null for this name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnUnbindThirdSuccess") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnUnbindThirdSuccess", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnUnbindThirdSuccess());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            ((OnUnbindThirdSuccess) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnUnbindThirdSuccess")).invoke();
        } else if ("saveLocalImage".equals(apiMethod)) {

            // saveLocalImage uses the two-path split, but neither the delegate path nor either
            // direct call assigns the handler's return value. invoke therefore returns null for
            // this name on every path, and callback is the only reply channel handed over.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage")).saveLocalImage(activity, param, (UiJsParam) jsApiParam, callback);
                        }
                    });
                } else {
                    ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage")).saveLocalImage(context, param, (UiJsParam) jsApiParam, callback);
                }
            } else {
                ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SaveLocalImage")).saveLocalImage(context, param, (UiJsParam) jsApiParam, callback);
            }
        } else if ("openPushPermissionDialog".equals(apiMethod)) {

            // openPushPermissionDialog calls the handler method of the same name with no arguments
            // and keeps no result, so the call takes nothing from the script and invoke answers
            // null.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenPushPermissionDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenPushPermissionDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenPushPermissionDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            ((OpenPushPermissionDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenPushPermissionDialog")).openPushPermissionDialog();
        } else if ("switchShakeService".equals(apiMethod)) {

            // switchShakeService passes only param and callback to the handler's invoke and
            // returns its String. enableShakeService uses a separate class with the same argument
            // pair.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SwitchShakeService")).invoke(param, callback);
        } else if ("startMonitor".equals(apiMethod)) {

            // startMonitor: the handler's invoke receives param and callback, and its String is
            // returned directly. No context or UiJsParam is passed, so anything the handler needs
            // from the page has to come through param.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.StartMonitor")).invoke(param, callback);
        } else if ("showOnePieceHud".equals(apiMethod)) {

            // showOnePieceHud passes param, jsApiParam cast to UiJsParam, and callback. The cast
            // throws ClassCastException for any other JsApiParam subtype but lets null through.
            // hideOnePieceHud, by contrast, also takes a context.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowOnePieceHud") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowOnePieceHud", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowOnePieceHud());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowOnePieceHud) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowOnePieceHud")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("showPicker".equals(apiMethod)) {

            // showPicker: invoke(param, callback) on the cached ShowPicker handler, with the
            // String result returned as is. The cache means any state the picker handler keeps
            // lives until the next inject.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowPicker")).invoke(param, callback);
        } else if ("setWebViewHeight".equals(apiMethod)) {

            // setWebViewHeight takes param and callback only. setWebViewWidth has the same
            // argument pair on its own class, while webHeightPx adds the UiJsParam cast.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewHeight")).invoke(param, callback);
        } else if ("setWebviewUA".equals(apiMethod)) {

            // setWebviewUA passes param, jsApiParam cast to UiJsParam, and callback. Note the
            // lowercase "v" in both the script name and the class name; equals matching makes
            // "setWebViewUA" fall through to the error text.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebviewUA")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("getCurrentVideoMode".equals(apiMethod)) {

            // getCurrentVideoMode passes callback alone, so whatever the script sent in param is
            // not forwarded. The handler's String is the result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetCurrentVideoMode")).invoke(callback);
        } else if ("openCameraOrAlbumForUrl".equals(apiMethod)) {

            // openCameraOrAlbumForUrl uses the two-path split with the callback first and the
            // Activity or context second, and it passes no param. On the direct paths the
            // handler's value goes through JsonParser.toJson; the delegate path keeps nothing.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, activity);
                        }
                    });
                } else {
                    // Same serialization as the outer else. A handler result that is itself a
                    // String would be encoded again as a JSON value rather than passed through
                    // unchanged.
                    jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, context));
                }
            } else {
                jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumForUrl")).openCameraOrAlbumForUrl(callback, context));
            }
        } else if ("queryYbHistory".equals(apiMethod)) {

            // queryYbHistory: two-path split passing param, the Activity or context, jsApiParam
            // cast to UiJsParam, and callback. Only the direct calls assign the String result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, activity, (UiJsParam) jsApiParam, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, context, (UiJsParam) jsApiParam, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryYbHistory")).invoke(param, context, (UiJsParam) jsApiParam, callback);
            }
        } else if ("yynewsMenu".equals(apiMethod)) {

            // This menu name has a single path even though the handler takes a context: it always
            // calls invoke(param, context, UiJsParam cast, callback) with the holder's context,
            // never with an Activity from a delegate.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YyNewsMenu") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YyNewsMenu", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YyNewsMenu());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YyNewsMenu) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.YyNewsMenu")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("gotoBrowser".equals(apiMethod)) {

            // gotoBrowser: two-path split calling invoke(param, Activity or context, callback). A
            // cross-process object with a delegate gets null back at once; other callers get the
            // handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoBrowser")).invoke(param, context, callback);
            }
        } else if ("openCameraOrAlbum".equals(apiMethod)) {

            // openCameraOrAlbum shares gotoBrowser's argument shape, invoke(param, Activity or
            // context, callback), and returns the String directly. Its sibling
            // openCameraOrAlbumForUrl takes no param and serializes with toJson;
            // openCameraOrAlbumCommon has its own class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbum")).invoke(param, context, callback);
            }
        } else if ("previewPhoto".equals(apiMethod)) {

            // previewPhoto: two-path split with invoke(param, Activity or context, callback). The
            // handler's String is kept only when it is called directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PreviewPhoto")).invoke(param, context, callback);
            }
        } else if ("ys_closeTopWebView".equals(apiMethod)) {

            // ys_closeTopWebView passes only callback to OnYsCloseTopWebView.invoke. Its
            // counterpart ys_showTopWebView uses a different class, so the two do not share a
            // cached instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsCloseTopWebView")).invoke(callback);
        } else if ("webHeightPx".equals(apiMethod)) {

            // webHeightPx passes param, jsApiParam cast to UiJsParam, and callback, and returns
            // the handler's String directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebHeightPx")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("closeQuizWebDialog".equals(apiMethod)) {

            // closeQuizWebDialog calls the handler's closeQuizWebDialog with only callback, so
            // nothing from param reaches it.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseQuizWebDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseQuizWebDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseQuizWebDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseQuizWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseQuizWebDialog")).closeQuizWebDialog(callback);
        } else if ("getOrientation".equals(apiMethod)) {

            // getOrientation passes the holder's context and callback. When jsApiParam or its
            // holder is null, the handler receives a null context and must cope with that itself.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetOrientation")).invoke(context, callback);
        } else if ("onRefreshTaskSystem".equals(apiMethod)) {

            // onRefreshTaskSystem: invoke(param, callback) with the String returned directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnRefreshTaskSystem")).invoke(param, callback);
        } else if ("onePieceSelectPhoto".equals(apiMethod)) {

            // onePieceSelectPhoto is the first of three names on one OnePieceUiJs instance. Each
            // of the three branches repeats the check-then-put, so whichever name runs first after
            // inject creates it. The two-path split passes callback, the Activity or context, then
            // param; direct results go through JsonParser.toJson.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs")).onePieceSelectPhoto(callback, activity, param);
                        }
                    });
                } else {
                    jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs")).onePieceSelectPhoto(callback, context, param));
                }
            } else {
                jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs")).onePieceSelectPhoto(callback, context, param));
            }
        } else if ("onePieceUploadImages".equals(apiMethod)) {

            // onePieceUploadImages reuses the OnePieceUiJs instance made by any of its three
            // names. It calls onePieceUploadImages(param, callback) on a single path and
            // serializes the result with JsonParser.toJson.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs")).onePieceUploadImages(param, callback));
        } else if ("onePieceActCloseAnchorFollowStatus".equals(apiMethod)) {

            // onePieceActCloseAnchorFollowStatus uses the same OnePieceUiJs instance, but its
            // method returns a String that is kept directly. It passes param and the UiJsParam
            // cast, with no callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnePieceUiJs")).onePieceActCloseAnchorFollowStatus(param, (UiJsParam) jsApiParam);
        } else if ("showTrueLoveAlertDialog".equals(apiMethod)) {

            // showTrueLoveAlertDialog: two-path split with invoke(param, Activity or context,
            // callback). The delegate path returns null; the direct paths return the handler's
            // String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowTrueLoveAlertDialog")).invoke(param, context, callback);
            }
        } else if ("showNewLoginDialog".equals(apiMethod)) {

            // showNewLoginDialog passes only callback, so the script's param is not forwarded to
            // the handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowNewLoginDialog")).invoke(callback);
        } else if ("dismissWebView".equals(apiMethod)) {

            // dismissWebView calls the handler's dismissWebView with the context first, then
            // param, then callback, on a single path.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DismissWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DismissWebView", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DismissWebView());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DismissWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DismissWebView")).dismissWebView(context, param, callback);
        } else if ("showRealNameAuthPage".equals(apiMethod)) {

            // showRealNameAuthPage is served by WebRealNameAuthPage, whose invoke takes callback
            // first and context second, the reverse of most handlers here. Swapping them would not
            // compile, since the two types differ.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebRealNameAuthPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebRealNameAuthPage", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebRealNameAuthPage());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebRealNameAuthPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebRealNameAuthPage")).invoke(callback, context);
        } else if ("showBackBtn".equals(apiMethod)) {

            // showBackBtn passes the context, jsApiParam cast to UiJsParam, and callback.
            // hideBackBtn has a class of its own with the same argument shape.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowBackBtn")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("checkIsInstall".equals(apiMethod)) {

            // checkIsInstall: invoke(param, context, UiJsParam cast, callback), with the String
            // kept directly. The context may be null when the holder is missing.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CheckIsInstall")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("showAssistNewerShareViewV2".equals(apiMethod)) {

            // showAssistNewerShareViewV2 calls the handler method of the same name with context,
            // param and callback, in that order, and returns its String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAssistNewerShareViewV2") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAssistNewerShareViewV2", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAssistNewerShareViewV2());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAssistNewerShareViewV2) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAssistNewerShareViewV2")).showAssistNewerShareViewV2(context, param, callback);
        } else if ("onOutputPageLog".equals(apiMethod)) {

            // onOutputPageLog takes param and callback and returns the handler's String.
            // webViewLog has a class of its own with the same argument pair.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnOutputPageLog")).invoke(param, callback);
        } else if ("closeActWindow".equals(apiMethod)) {

            // closeActWindow passes param, then callback, then jsApiParam cast to UiJsParam; here
            // the callback comes before the parameter object, unlike most handlers. openActWindow
            // has its own class and takes only param and callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseActWindow")).invoke(param, callback, (UiJsParam) jsApiParam);
        } else if ("webViewLog".equals(apiMethod)) {

            // webViewLog: invoke(param, callback) on the cached WebViewLog handler, with its
            // String returned directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.WebViewLog")).invoke(param, callback);
        } else if ("hjbCallSuccess".equals(apiMethod)) {

            // hjbCallSuccess passes param, context, the UiJsParam cast and callback, and returns
            // the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HjbCallSuccess")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("hideOnePieceHud".equals(apiMethod)) {

            // hideOnePieceHud takes param, context, the UiJsParam cast and callback, so it
            // receives one more argument than showOnePieceHud. The two are separate cached
            // instances.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideOnePieceHud") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideOnePieceHud", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideOnePieceHud());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideOnePieceHud) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideOnePieceHud")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("showWebPopupWindow".equals(apiMethod)) {

            // showWebPopupWindow is served by ShowWebViewPopupApiModule with the two-path split,
            // calling invoke(param, Activity or context, callback). closeWebPopupWindow uses a
            // different class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowWebViewPopupApiModule") == null) {
                // The short name here is the imported class from the same package as the key, so
                // the stored object matches the type the later casts expect.
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowWebViewPopupApiModule", new ShowWebViewPopupApiModule());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((ShowWebViewPopupApiModule)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowWebViewPopupApiModule")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((ShowWebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowWebViewPopupApiModule")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((ShowWebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowWebViewPopupApiModule")).invoke(param, context, callback);
            }
        } else if ("closeWebDialog".equals(apiMethod)) {

            // closeWebDialog passes jsApiParam cast to UiJsParam and callback, with no param, and
            // returns the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebDialog")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("hideBackBtn".equals(apiMethod)) {

            // hideBackBtn: invoke(context, UiJsParam cast, callback), mirroring showBackBtn's
            // arguments on its own instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.HideBackBtn")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("goto".equals(apiMethod)) {

            // "goto" is served by GotoApi with the two-path split, calling invoke(param, Activity
            // or context, callback). Only direct calls yield a String result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi", new GotoApi());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((GotoApi)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((GotoApi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GotoApi")).invoke(param, context, callback);
            }
        } else if ("setTitleWithBackground".equals(apiMethod)) {

            // setTitleWithBackground passes param, context, the UiJsParam cast and callback, and
            // returns the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetTitleWithBackground")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("hdid".equals(apiMethod)) {

            // hdid passes only callback to the Hdid handler, so no script argument reaches it; the
            // String it returns is invoke's result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Hdid")).invoke(callback);
        } else if ("setPageBackMode".equals(apiMethod)) {

            // setPageBackMode: invoke(param, callback), with the String returned directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPageBackMode")).invoke(param, callback);
        } else if ("popViewController".equals(apiMethod)) {

            // popViewController passes param, context, the UiJsParam cast and callback on a single
            // path.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PopViewController")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("setWebViewSettings".equals(apiMethod)) {

            // setWebViewSettings passes param, the UiJsParam cast and callback. The cast throws
            // ClassCastException if jsApiParam is a non-null object of another type.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewSettings")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("getScreenSize".equals(apiMethod)) {

            // getScreenSize passes the context and callback. getScreenSizePX, getScreenInfo and
            // getAuxiliaryVideoViewFrame take the same pair, but each has its own class and cached
            // instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSize")).invoke(context, callback);
        } else if ("commitDailyCommission".equals(apiMethod)) {

            // commitDailyCommission uses the two-path split with the Activity or context first,
            // then param, then callback. That order differs from commitCommissionRecording, which
            // puts param first.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(activity, param, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(context, param, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitDailyCommission")).invoke(context, param, callback);
            }
        } else if ("openNotificationPermission".equals(apiMethod)) {

            // openNotificationPermission passes param, context and callback on a single path, so
            // it never receives an Activity from a delegate.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenNotificationPermission")).invoke(param, context, callback);
        } else if ("quizShare".equals(apiMethod)) {

            // quizShare is served by GameSystemShare with the two-path split and invoke(param,
            // Activity or context, callback). Direct results go through JsonParser.toJson; the
            // delegate path keeps nothing.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare")).invoke(param, context, callback));
                }
            } else {
                jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameSystemShare")).invoke(param, context, callback));
            }
        } else if ("setNavigationRightButton".equals(apiMethod)) {

            // setNavigationRightButton: invoke(param, context, UiJsParam cast, callback), with the
            // String kept directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationRightButton")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("submitFeedBack".equals(apiMethod)) {

            // submitFeedBack passes only param and context, with no callback, so the String it
            // returns is the only reply this call produces through the binder.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SubmitFeedBack")).invoke(param, context);
        } else if ("showAct".equals(apiMethod)) {

            // showAct: invoke(param, callback), returning the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAct")).invoke(param, callback);
        } else if ("onCompetitionAction".equals(apiMethod)) {

            // onCompetitionAction is served by GameCompetitionAction, whose invoke takes param and
            // callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GameCompetitionAction")).invoke(param, callback);
        } else if ("screenWidthHeight".equals(apiMethod)) {

            // screenWidthHeight passes the context, the UiJsParam cast and callback, with no
            // param.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ScreenWidthHeight")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("setPullRefreshEnable".equals(apiMethod)) {

            // setPullRefreshEnable passes param, the UiJsParam cast and callback, and returns the
            // String directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetPullRefreshEnable")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("setLayoutPX".equals(apiMethod)) {

            // setLayoutPX takes param and callback. setLayout is a different class with the same
            // arguments, so the two do not share state.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayoutPX")).invoke(param, callback);
        } else if ("showLoginDialogWithText".equals(apiMethod)) {

            // showLoginDialogWithText passes param, context, the UiJsParam cast and callback.
            // showLoginDialog, by contrast, takes no context.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialogWithText")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("openActWindow".equals(apiMethod)) {

            // openActWindow: invoke(param, callback). Its counterpart closeActWindow also takes
            // the UiJsParam cast, in last position.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenActWindow")).invoke(param, callback);
        } else if ("showChuanYunJianBroadcast".equals(apiMethod)) {

            // showChuanYunJianBroadcast: invoke(param, callback), returning the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowChuanYunJianBroadcast")).invoke(param, callback);
        } else if ("txCerticate".equals(apiMethod)) {

            // txCerticate passes param, context, the UiJsParam cast and callback on a single path.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.TxCerticate")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("showAlertDialog".equals(apiMethod)) {

            // showAlertDialog passes param, the UiJsParam cast and callback. showThreeButtonDialog
            // and openOkCancelDialog are separate classes.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowAlertDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("openCameraOrAlbumCommon".equals(apiMethod)) {

            // openCameraOrAlbumCommon: two-path split with invoke(param, Activity or context,
            // callback) and the String returned directly, without the toJson step that
            // openCameraOrAlbumForUrl uses.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenCameraOrAlbumCommon")).invoke(param, context, callback);
            }
        } else if ("showApplyTreasureDialog".equals(apiMethod)) {

            // showApplyTreasureDialog passes only callback to its handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowApplyTreasureDialog")).invoke(callback);
        } else if ("setNavigationBar".equals(apiMethod)) {

            // setNavigationBar: invoke(param, UiJsParam cast, callback).
            // setNavigationBarAppearance also takes a context and lives in a different class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBar")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("closeWebPage".equals(apiMethod)) {

            // closeWebPage passes only callback to CloseWebPage.invoke and returns its String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage", new CloseWebPage());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebPage")).invoke(callback);
        } else if ("setNavigationBarTitle".equals(apiMethod)) {

            // setNavigationBarTitle is served by OnSetNavigationBarTitle, whose invoke takes
            // param, the UiJsParam cast and callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnSetNavigationBarTitle")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("openOkCancelDialog".equals(apiMethod)) {

            // openOkCancelDialog: invoke(param, callback), returning the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenOkCancelDialog")).invoke(param, callback);
        } else if ("hideNobleRightButton".equals(apiMethod)) {

            // hideNobleRightButton is served by OnHideNobleRightButton with the UiJsParam cast and
            // callback. showNobleRightButton uses OnShowNobleRightButton, a separate cached
            // instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnHideNobleRightButton")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("onModifyPasswordResult".equals(apiMethod)) {

            // onModifyPasswordResult passes param, the UiJsParam cast and callback, and returns
            // the String directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnModifyPasswordResult")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("setLayout".equals(apiMethod)) {

            // setLayout: invoke(param, callback) on its own instance, distinct from the
            // setLayoutPX handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLayout")).invoke(param, callback);
        } else if ("onBindPhoneResult".equals(apiMethod)) {

            // onBindPhoneResult is one of two names on one BindPhone instance. It calls
            // onBindPhoneResult with callback, the UiJsParam cast, context and param, in that
            // order. Whichever of the two names runs first after inject creates the instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).onBindPhoneResult(callback, (UiJsParam) jsApiParam, context, param);
        } else if ("openBindPhone".equals(apiMethod)) {

            // openBindPhone reuses the BindPhone instance with the two-path split, calling
            // openBindPhone(Activity or context, param, callback). Any state set by
            // onBindPhoneResult stays visible to it until the next inject.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone(activity, param, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone(context, param, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.BindPhone")).openBindPhone(context, param, callback);
            }
        } else if ("isMinLive".equals(apiMethod)) {

            // isMinLive passes the context, the UiJsParam cast and callback, and returns the
            // handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsMinLive")).invoke(context, (UiJsParam) jsApiParam, callback);
        } else if ("showProgressWindow".equals(apiMethod)) {

            // showProgressWindow: invoke(param, UiJsParam cast, callback) on a single path.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowProgressWindow")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("onCloseTaskWebDialog".equals(apiMethod)) {

            // onCloseTaskWebDialog passes only callback to its handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnCloseTaskWebDialog")).invoke(callback);
        } else if ("showReportView".equals(apiMethod)) {

            // showReportView: two-path split with invoke(param, Activity or context, callback).
            // The delegate path casts with the imported short name, which is the same class as the
            // full-name casts on the direct paths.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((ShowReportView)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowReportView")).invoke(param, context, callback);
            }
        } else if ("showActionSheet".equals(apiMethod)) {

            // showActionSheet passes param, the UiJsParam cast and callback, and returns the
            // String directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowActionSheet")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("toast".equals(apiMethod)) {

            // "toast" is served by JsToast, whose invoke takes param, the UiJsParam cast and
            // callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.JsToast")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("enableShakeService".equals(apiMethod)) {

            // enableShakeService: invoke(param, callback), on an instance separate from the
            // switchShakeService handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.EnableShakeService")).invoke(param, callback);
        } else if ("ys_channelChange".equals(apiMethod)) {

            // ys_channelChange is served by OnYsChannelChange with param and callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsChannelChange")).invoke(param, callback);
        } else if ("toJSSupportedWebView".equals(apiMethod)) {

            // toJSSupportedWebView: two-path split with invoke(param, Activity or context,
            // callback). Only the direct paths assign the String result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ToJSSupportedWebView")).invoke(param, context, callback);
            }
        } else if ("copyText".equals(apiMethod)) {

            // copyText passes param, context and callback. The put uses the imported short name,
            // which is the same class as the full name used in the key.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText", new CopyText());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CopyText")).invoke(param, context, callback);
        } else if ("commitCommissionRecording".equals(apiMethod)) {

            // commitCommissionRecording: two-path split with invoke(param, Activity or context,
            // callback), putting param first, unlike commitDailyCommission.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CommitCommissionRecording")).invoke(param, context, callback);
            }
        } else if ("downLoadAndOpen".equals(apiMethod)) {

            // downLoadAndOpen passes param, context, the UiJsParam cast and callback on a single
            // path.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.DownLoadAndOpen")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("showDiscoComponent".equals(apiMethod)) {

            // showDiscoComponent: invoke(param, callback), returning the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowDiscoComponent") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowDiscoComponent", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowDiscoComponent());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowDiscoComponent) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowDiscoComponent")).invoke(param, callback);
        } else if ("showNobleRightButton".equals(apiMethod)) {

            // showNobleRightButton is served by OnShowNobleRightButton with the UiJsParam cast and
            // callback, and no param.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnShowNobleRightButton")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("addClientFilter".equals(apiMethod)) {

            // addClientFilter calls the handler's addClientFilter with param, callback and then
            // the UiJsParam cast.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter", new AddClientFilter());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.AddClientFilter")).addClientFilter(param, callback, (UiJsParam) jsApiParam);
        } else if ("launchWeChatMiniProgram".equals(apiMethod)) {

            // First of four names on one Share instance. It calls launchWxMiniProgram with param,
            // context, the UiJsParam cast and callback, but keeps no result, so invoke returns
            // null for this name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share") == null) {
                // The imported short name is the same Share class as in the key, so all four Share
                // branches store and cast one type.
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share", new Share());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share")).launchWxMiniProgram(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("share".equals(apiMethod)) {

            // "share" calls Share.invoke with param, context, the UiJsParam cast and callback.
            // Unlike the other three Share names, it assigns the String result.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share", new Share());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("wxSubscribe".equals(apiMethod)) {

            // wxSubscribe calls the method of the same name on the shared Share instance and keeps
            // no result, so invoke answers null.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share", new Share());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share")).wxSubscribe(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("wxSubscribeForResult".equals(apiMethod)) {

            // wxSubscribeForResult also keeps no return value, so despite its name invoke returns
            // null here. Any result for the script can only flow through the callback handed to
            // the handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share", new Share());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.Share")).wxSubscribeForResult(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("closeAllWindow".equals(apiMethod)) {

            // closeAllWindow: two-path split with invoke(Activity or context, callback) and no
            // param. Direct results pass through JsonParser.toJson.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(context, callback));
                }
            } else {
                jsJsonResult = JsonParser.toJson(((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseAllWindow")).invoke(context, callback));
            }
        } else if ("ys_showTopWebView".equals(apiMethod)) {

            // ys_showTopWebView passes only callback and returns the handler's String; it is
            // independent of the ys_closeTopWebView instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnYsShowTopWebView")).invoke(callback);
        } else if ("showLoginPage".equals(apiMethod)) {

            // showLoginPage calls the handler method of the same name with callback, the UiJsParam
            // cast and param, in that order.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginPage", new ShowLoginPage());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginPage")).showLoginPage(callback, (UiJsParam) jsApiParam, param);
        } else if ("getAuxiliaryVideoViewFrame".equals(apiMethod)) {

            // getAuxiliaryVideoViewFrame passes the context and callback, and returns the
            // handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame", new GetAuxiliaryVideoViewFrame());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetAuxiliaryVideoViewFrame")).invoke(context, callback);
        } else if ("setNavigationBarAppearance".equals(apiMethod)) {

            // setNavigationBarAppearance: invoke(param, context, UiJsParam cast, callback) on a
            // single path.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetNavigationBarAppearance")).invoke(param, context, (UiJsParam) jsApiParam, callback);
        } else if ("setWebViewWidth".equals(apiMethod)) {

            // setWebViewWidth: invoke(param, callback), mirroring setWebViewHeight on its own
            // instance.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetWebViewWidth")).invoke(param, callback);
        } else if ("queryDailyCommission".equals(apiMethod)) {

            // queryDailyCommission: two-path split with invoke(param, Activity or context,
            // callback). Its instance is separate from the commitDailyCommission one.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.QueryDailyCommission")).invoke(param, context, callback);
            }
        } else if ("isUsingAsynWebView".equals(apiMethod)) {

            // isUsingAsynWebView passes the UiJsParam cast and callback.
            // isClientSupportAsynWebView takes the same pair on a separate class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsUsingAsynWebView")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("onExchangeSuccessToast".equals(apiMethod)) {

            // onExchangeSuccessToast passes only callback to its handler.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnExchangeSuccessToast")).invoke(callback);
        } else if ("enableGoBackAndCloseModal".equals(apiMethod)) {

            // First of three names on one LiveUi instance. It calls
            // enableGoBackAndCloseModal(param, callback) and returns the String. Any of the three
            // names may be the one that creates the instance after inject.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUi());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).enableGoBackAndCloseModal(param, callback);
        } else if ("isParentMode".equals(apiMethod)) {

            // isParentMode reuses the LiveUi instance and calls isParentMode(param, callback), so
            // it can observe state left by the other two LiveUi names.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUi());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).isParentMode(param, callback);
        } else if ("showParentsModeDialog".equals(apiMethod)) {

            // showParentsModeDialog reuses LiveUi with the two-path split, passing param, callback
            // and then the Activity or context last.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi", new LiveUi());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, activity);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, context);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.LiveUi")).showParentsModeDialog(param, callback, context);
            }
        } else if ("showExchangeRedDiamondPage".equals(apiMethod)) {

            // showExchangeRedDiamondPage passes only callback and returns the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowExchangeRedDiamondPage")).invoke(callback);
        } else if ("closeWebPopupWindow".equals(apiMethod)) {

            // closeWebPopupWindow is one of two names on a single CloseWebViewPopupApiModule
            // instance. Its two-path split calls invoke with the UiJsParam cast, param, the
            // Activity or context, and callback.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule", new CloseWebViewPopupApiModule());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((CloseWebViewPopupApiModule)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule")).invoke((UiJsParam) jsApiParam, param, activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((CloseWebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule")).invoke((UiJsParam) jsApiParam, param, context, callback);
                }
            } else {
                jsJsonResult = ((CloseWebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule")).invoke((UiJsParam) jsApiParam, param, context, callback);
            }
        } else if ("closeWebView".equals(apiMethod)) {

            // closeWebView reuses the same instance but calls closeWebView with the same
            // arguments. No path assigns its result, so invoke returns null for this name.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule", new CloseWebViewPopupApiModule());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((CloseWebViewPopupApiModule)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule")).closeWebView((UiJsParam) jsApiParam, param, activity, callback);
                        }
                    });
                } else {
                    ((CloseWebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule")).closeWebView((UiJsParam) jsApiParam, param, context, callback);
                }
            } else {
                ((CloseWebViewPopupApiModule) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.CloseWebViewPopupApiModule")).closeWebView((UiJsParam) jsApiParam, param, context, callback);
            }
        } else if ("playAnimation".equals(apiMethod)) {

            // playAnimation passes param, the UiJsParam cast and callback, and returns the String
            // directly.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.PlayAnimation")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("showLoginDialog".equals(apiMethod)) {

            // showLoginDialog: invoke(param, UiJsParam cast, callback), with no context, unlike
            // showLoginDialogWithText.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowLoginDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("getScreenInfo".equals(apiMethod)) {

            // getScreenInfo passes the context and callback; the put uses the imported short name
            // for the same class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenInfo") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenInfo", new GetScreenInfo());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenInfo) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenInfo")).invoke(context, callback);
        } else if ("onGetBackPasswordResult".equals(apiMethod)) {

            // onGetBackPasswordResult passes param, the UiJsParam cast and callback, and returns
            // the handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult", new OnGetBackPasswordResult());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OnGetBackPasswordResult")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("getScreenSizePX".equals(apiMethod)) {

            // getScreenSizePX: invoke(context, callback), on an instance separate from
            // getScreenSize.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX", new GetScreenSizePX());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.GetScreenSizePX")).invoke(context, callback);
        } else if ("isClientSupportAsynWebView".equals(apiMethod)) {

            // isClientSupportAsynWebView passes the UiJsParam cast and callback, with no param.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.IsClientSupportAsynWebView")).invoke((UiJsParam) jsApiParam, callback);
        } else if ("openSettings".equals(apiMethod)) {

            // openSettings: two-path split with invoke(Activity or context, callback). The
            // delegate path casts with the imported short name for the same class.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            if (jsApiParam != null && jsApiParam instanceof BaseCrossProcessApiParam) {

                BaseCrossProcessApiParam apiParam = (BaseCrossProcessApiParam) jsApiParam;
                if (apiParam != null && apiParam.getJsMethodDelegate() != null) {
                    apiParam.getJsMethodDelegate().executeJsMethod(new ExecuteJsMethod() {
                        @Override
                        public void onExecuteJsMethod(Activity activity) {
                            ((OpenSettings)objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(activity, callback);
                        }
                    });
                } else {
                    jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(context, callback);
                }
            } else {
                jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.OpenSettings")).invoke(context, callback);
            }
        } else if ("showThreeButtonDialog".equals(apiMethod)) {

            // showThreeButtonDialog: invoke(param, UiJsParam cast, callback), returning the
            // handler's String.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.ShowThreeButtonDialog")).invoke(param, (UiJsParam) jsApiParam, callback);
        } else if ("setLiveRoomTip".equals(apiMethod)) {

            // Last branch in the chain. setLiveRoomTip passes param alone, with no callback or
            // context, so its returned String is the only reply.
            if (objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip") == null) {
                objects.put("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip", new com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip());
            }

            if (jsApiParam != null && jsApiParam.getContextHolder() != null) {
                context = (Context) jsApiParam.getContextHolder().get();
            }

            jsJsonResult = ((com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip) objects.get("com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod.SetLiveRoomTip")).invoke(param);
        } else {
            // Reached by any non-null name that no branch compares equal, so an unknown name gets
            // this fixed text rather than null. For example, "Toast" lands here because equals is
            // case-sensitive.
            return "error:not match the method";
        }
        // Single exit for every matched branch. A null here means either the handler answered null
        // or the branch kept no result.
        return jsJsonResult;
    }

    /**
     * Calls release on each cached handler that implements JsLifecycleProvider and skips all
     * others. The map is not cleared, so the same instances stay cached and later invoke calls
     * reuse them; only the next inject drops them.
     */
    @Override
    public void release() {
        // objects is null until inject has run, so calling release first does nothing.
        if (objects != null && objects.values() != null) {
            // Iterating a ConcurrentHashMap's values does not throw if invoke adds a handler at
            // the same moment; such a new handler may or may not be visited.
            for (Object obj : objects.values()) {
                // A class that serves several names, such as Share with its four, is stored under
                // one key, so its release runs once per call here, not once per name.
                if (obj != null && obj instanceof JsLifecycleProvider) {
                    ((JsLifecycleProvider) obj).release();
                }
            }
        }
    }

    /**
     * Tests membership in the list built by inject, with exact and case-sensitive matching through
     * equals: contains("goto") is true, while contains("Goto") is false. Before inject the list is
     * null and every name is rejected.
     */
    @Override
    public boolean contains(String method) {
        if (methods != null) {
            return methods.contains(method);
        }
        return false;
    }

    /**
     * Returns the fixed key "ui" for this binder; the name list and the branches in invoke are
     * scoped to that one module.
     */
    @Override
    public String getModuleName() {
        return "ui";
    }
}
