/*
 * Connects a web page's JavaScript bridge to native app features. The constructor registers named
 * native handlers on an IBridgeClient. Each handler reads the page's payload, then performs a
 * navigation, login, subscription, dialog, storage, cookie or progress action, and some answer
 * through the IJavascriptCallback. Navigation-bar and share requests are not acted on here: they
 * are wrapped in SharpGirlsInfo and posted from the main thread onto PluginBus. In the other
 * direction, login, logout, notification-permission bus events and subscription results become
 * JSON events sent to the page through callHandler, but only between regsiterNotification and
 * unregsiternotification or release.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.ILoginCore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.INotification_onPermissionChane_EventArgs;
import com.yy.mobile.plugin.main.events.ISharpTabsClient_onSharpInfos_EventArgs;
import com.yy.mobile.plugin.ycloud.PluginBus;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.ui.notify.NotificationsUtils;
import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.util.TelephonyUtils;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.live.gson.RightBtnInfo;
import com.yymobile.core.subscribe.ISubscribeClient;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.subscribe.SubscribeClients;
import com.yymobile.core.subscribe.SubscribeInfo;
import com.yymobile.core.user.UserInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiChannel extends EmptyEventCompat{
    private static final String TAG = "ApiChannel";
    /**
     * Returned to pages by the getAPILevel handler.
     */
    public static final int JS_API_LEVEL = 2;
    /**
     * Names under which native handlers are registered in the constructor. A page invokes a
     * handler by this exact string, so renaming a constant breaks every page that calls it.
     */
    private static final String API_REST_CHANNEL="yyuigoto";
    private static final String API_POP_CHANNEL="yyuipop";
    private static final String API_CHECK_LOGIN="isLoggedInWithUserPassword";
    private static final String API_REQ_WEBTOKEN="requestWebToken";
    private static final String API_FOLLOW_USER="followUser";
    private static final String API_UNFOLLOW_USER="unFollowUser";
    private static final String API_GET_API_LEVEL="getAPILevel";
    private static final String API_GET_APP_INFO="getAppInfo";
    private static final String API_SET_PHONE_NUMBER="setPhoneNumber";
    private static final String API_SHOW_ALERT_MESSAGE="showAlertMessage";
    private static final String API_SET_COMMON_STORAGE_VALUE_FOR_KEY="setCommonStorageValueForKey";
    private static final String API_GET_COMMON_STORAGE_VALUE_FOR_KEY="getCommonStorageValueForKey";
    private static final String API_SHOW_PROGRESS_WINDOW="showProgressWindow";
    private static final String API_HIDE_PROGRESS_WINDOW="hideProgressWindow";
    private static final String API_POSET_NOTIFICATION="postNotification";
    private static final String API_DELETE_SHARED_COOKIE="deleteSharedCookie";
    private static final String API_CLOSE_ALL_WINDOW="closeAllWindow";
    private static final String API_GOTO_BROWSER="gotoBrowser";
    private static final String API_SHOW_BACK_BTN="showBackBtn";
    private static final String API_HIDE_BACK_BTN="hideBackBtn";
    private static final String API_SET_NAV_RIGHT_ITEMS= "setNavigationRightItems";
	private static final String API_SET_NAV_TITLE= "setNavigationTitle";
	private static final String API_GIRLS_SHARE= "share";
	private static final String API_UPDATE_MSG_STATUS= "updateNavigationBarItemBadge";
	private static final String API_FILE_SELECTOR = "fileSelector";
	private static final String API_SET_NAV_LEFT_ITEMS= "setNavigationLeftItems";
	private static final String API_RESHOW_BACK_BUTTON= "reshowBackButton";
	private static final String API_VOTE_TICKET= "voteTicket";

    /**
     * Static, so a value stored through one page is visible to pages served by any other
     * ApiChannel in the same process. It lives only in memory and is lost when the process ends.
     */
    private static Map<String, String> memStorage = new HashMap<String,String>();

    private static final String PARAM_URI = "uri";
    private static final String PARAM_URL = "url";

    /**
     * Values for the "type" field of events that dispathBridgeEvent sends to the page's
     * BRIDGE_EVENT_HANDLER.
     */
    private static final String BRIDGE_LOGIN_EVENT="LoginEvent";
    private static final String BRIDGE_LOGOUT_EVENT="LogoutEvent";
    private static final String BRIDGE_FOLLOW_EVENT="FollowEvent"; 
    private static final String BRIDGE_UNFOLLOW_EVENT="UnFollowEvent"; 
    /**
     * Names of handlers on the page side, which native code invokes with callHandler.
     */
    public static final String BRIDGE_EVENT_HANDLER="brdigeEventHandler";
    public static final String ASK_FOR_HANDLER = "askForHandlePopAction";
    public static final String BRIDGE_API_UNSUPPORTED_EVENT="ApiUnSupportedEvent"; 
    public static final String BRIDGE_TITLE_RIGHT_CLICK="1931NavigationBarButtonItemTapped";
    public static final String BLEFT_BUTTON_CLICK="1931LeftButtonClick";
	

	/**
	 * QUIT_CHANNEL is a native handler registered in the constructor.
	 * OPEN_NOTICATION_PERMISSION_EVENT is a page-side handler called from
	 * onNotificationPermissionEvent.
	 */
	public static final String QUIT_CHANNEL = "quitChannel";
	public static final String OPEN_NOTICATION_PERMISSION_EVENT="onNotificationPermissionEvent";

	public static final String  START_RECORD_AUDIO="startRecordAudio";
	public static final String  STOP_RECORD_AUDIO="stopRecordAudio";
	
    
    /**
     * Held weakly so this channel does not keep the bridge client alive. It stays null when the
     * constructor returns early, and release sets it back to null.
     */
    private WeakReference<IBridgeClient> bridgeClientHolder;
    /**
     * Receives show and hide progress requests; release clears it, after which both progress
     * handlers do nothing.
     */
    private UIDelegate uiDelegate=null;
    /**
     * Created empty on every construction, including the ones that return before any handler is
     * registered.
     */
    public Map<String,Object> objectHolder;

    /**
     * Builds an ARouter route from the raw string and navigates from the given activity. The
     * yyuigoto handler uses it when no IApiChannelCallBack was supplied.
     */
    public void handleURI(Activity activity, String uri){
        ARouter.getInstance().build(uri).navigation(activity);
    }
    
    /**
     * The delegate and objectHolder are assigned before the null checks, so they exist even when
     * no handlers get registered. When apiChannelCallBack is non-null it takes over navigation,
     * login and close actions; otherwise the handlers fall back to NavigationUtilApi, handleURI or
     * Activity.finish.
     */
    public ApiChannel(final Activity actSupport, IBridgeClient client,final UIDelegate delegate, final IApiChannelCallBack apiChannelCallBack){
        this.uiDelegate=delegate;
        objectHolder=new HashMap<String,Object>();

        if (actSupport==null) {
            return;
        }

        if (client == null) {
            MLog.error(TAG, "null bridge client.");
            return;
        }
        bridgeClientHolder = new WeakReference<IBridgeClient>(client);
		// Leaving the channel is posted to the activity's UI thread and happens only when the
		// store reports In_Channel, so a call from a page outside a channel has no effect. No
		// reply is sent.
		client.registerHandler(QUIT_CHANNEL, new INativeHandler(){
			@Override public void call(Object data, IJavascriptCallback callback) {
				actSupport.runOnUiThread(new Runnable() { @Override public void run() {
					if(YYStore.INSTANCE.getState().getChannelState() == ChannelState.In_Channel){
						ICoreManagerBase.getChannelLinkCore().leaveChannel();
					}
				}});
			}
		});
        // Expects a JSONObject with a "url" key. A missing key throws, and the exception is only
        // logged, so the page gets no feedback either way.
        client.registerHandler(API_GOTO_BROWSER, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				try {
					JSONObject dataObj=(JSONObject) data;
					String urlStr = dataObj.getString(PARAM_URL);
                    if (apiChannelCallBack != null) {
                        apiChannelCallBack.gotoBrowser(urlStr);
                    } else {
                        NavigationUtilApi navigationUtil = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
                        navigationUtil.toUrl(actSupport, urlStr);
                    }
				} catch (Exception e) {
					MLog.error(TAG, e);
				}
			}
		});      
		// Ignores the payload and returns the app to its main screen.
		client.registerHandler(API_CLOSE_ALL_WINDOW, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
                if (apiChannelCallBack != null) {
                    apiChannelCallBack.toMainActivity();
                } else {
                    NavigationUtilApi navigationUtil = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
                    navigationUtil.toMain(actSupport);
                }
            }
		});  
		// Expects a JSONObject with a "uri" key. A RestAPINotSupportException raised while routing
		// is reported to the page as an ApiUnSupportedEvent carrying the offending uri string. Any
		// other failure is only logged.
		client.registerHandler(API_REST_CHANNEL, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    JSONObject dataObj = (JSONObject) data;
                    String uriStr = dataObj.getString(PARAM_URI);
                    if (uriStr != null) {
                        if (apiChannelCallBack != null) {
                            apiChannelCallBack.handleNavRestUrl(uriStr);
                        } else {
                            handleURI(actSupport, uriStr);
                        }
                    } else {
                        MLog.error(TAG, "Error! null uri string.");
                    }
                } catch (RestAPINotSupportException e) {
                    MLog.error(TAG, e);
                    dispatcheUnSupportedEvent(e.getUriString());
                } catch (Exception e) {
                    MLog.error(TAG, e);
                }
            }
        });
		// Closes the web page, either through the callback or by finishing the hosting activity.
		client.registerHandler(API_POP_CHANNEL, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                if (apiChannelCallBack != null) {
                    apiChannelCallBack.finishWebActivity();
                } else if (actSupport != null) {
                    actSupport.finish();
                }
            }
        });
        // Replies with the current login state as a boolean. The callback is used without a null
        // check here.
        client.registerHandler(API_CHECK_LOGIN, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                callback.callback(LoginUtil.isLogined());
            }
        });
        // A web token is requested only for a positive uid. For example, with uid 0 the ticket
        // stays null and the page receives null.
        client.registerHandler(API_REQ_WEBTOKEN, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {

                String ticket = null;
                long myuid = LoginUtil.getUid();

                if (myuid > 0) {
                    ticket = LoginProtocol.Factory.get().getWebToken();
                }
                // Logs only whether a ticket exists, never the ticket itself.
                MLog.info(TAG,"jdoe, client ticket present = " + (ticket != null) + ", uid = " + myuid);
                callback.callback(ticket);
            }
        });
        // A logged-out user is sent to login instead of following. Otherwise data must be a
        // decimal uid string, and "0" stands for the last logged-in account, so the user follows
        // themselves. A non-numeric string throws NumberFormatException, which is logged. The
        // outcome reaches the page later as a FollowEvent through subscribeClient.
        client.registerHandler(API_FOLLOW_USER, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    if(!LoginUtil.isLogined()) {
                        // 没有登录跳转到登录
                        if (apiChannelCallBack != null) {
                            apiChannelCallBack.toLogin(true,false);
                        } else {
                            NavigationUtilApi navigationUtil = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
                            navigationUtil.toLogin(actSupport,true,false);
                        }
                    } else {
                        long uid = Long.valueOf((String) data);
                        if (uid == 0) {
                            uid = ICoreManagerBase.getCore(ILoginCore.class).getLastLoginAccount().userId;
                        }
                        CoreFactory.getCore(ISubscribeCore.class).subscribe(uid);
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        // Mirrors followUser, with the same login redirect and the same "0" substitution. The
        // outcome arrives later as an UnFollowEvent through subscribeClient.onUnSubscribeResult.
        client.registerHandler(API_UNFOLLOW_USER, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    if(!LoginUtil.isLogined()) {
                        // 没有登录跳转到登录
                        if (apiChannelCallBack != null) {
                            apiChannelCallBack.toLogin(true,false);
                        } else {
                            NavigationUtilApi navigationUtil = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
                            navigationUtil.toLogin(actSupport,true,false);
                        }
                    } else {
                        long uid = Long.valueOf((String) data);
                        if (uid == 0) {
                            uid = ICoreManagerBase.getCore(ILoginCore.class).getLastLoginAccount().userId;
                        }
                        MLog.info(TAG,"apichannel call unsubscribe:" + uid);
                        CoreFactory.getCore(ISubscribeCore.class).unSubscribe(uid);
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        // Besides replying with JS_API_LEVEL, this switches a WVJSBridgeClient into
        // setInsertJs(true) mode. Both steps are skipped when the page passes no callback.
        client.registerHandler(API_GET_API_LEVEL, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                if (callback != null) {
                    if (bridgeClientHolder != null && bridgeClientHolder.get() instanceof WVJSBridgeClient) {
                        WVJSBridgeClient holder = (WVJSBridgeClient)bridgeClientHolder.get();
                        if (holder != null) {
                            holder.setInsertJs(true);
                        }
                    }
                    callback.callback(JS_API_LEVEL);
                }
            }
        });
        // Replies with a JSON object of uid, imid, OS name and version, app version, IMEI and
        // IMSI. imid stays 0 when no cached user info exists for the uid.
        client.registerHandler(API_GET_APP_INFO, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    if (callback != null) {
                        JSONObject result = new JSONObject();
                        long uid = LoginUtil.getUid();
                        long imid = 0L;
                        UserInfo info = ICoreManagerBase.getUserCore().getCacheUserInfoByUid(uid);
                        if (info != null) {
                            imid = info.yyId;
                        }
                        result.put("uid", uid);
                        result.put("imid", imid);
                        result.put("system", "Android");
                        result.put("systemVersion", Build.VERSION.RELEASE);
                        result.put("appVersion", VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameFor3GReq());
                        // Every put happens before the reply, so an exception in any of these
                        // lookups means the page receives nothing and the failure is only logged.
                        result.put("imei", TelephonyUtils.getImei(BasicConfig.getInstance().getAppContext()));
                        result.put("imsi", TelephonyUtils.getIMSI(BasicConfig.getInstance().getAppContext()));

                        MLog.info(TAG,"web get app info:" + result);
                        callback.callback(result);
                    } else {
                        MLog.warn(TAG,"on js call getAppInfo. callback is null.");
                    }
                }catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        client.registerHandler(API_SHOW_ALERT_MESSAGE, new INativeHandler() {
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                defaultProc((JSONObject) data,callback);
            }

            // A dialog is shown only when "message" is non-empty; title defaults to "". Without a
            // message, the page immediately gets index -1 with an error text, whatever buttons
            // were sent.
            private void defaultProc(JSONObject data, final IJavascriptCallback callback) {
                try {
                    JSONObject jsonObject=data;
                    String title=jsonObject.optString("title","");
                    String message=jsonObject.optString("message","");
                    JSONArray buttons=jsonObject.optJSONArray("buttons");
                    if (message.length()>0) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(actSupport);
                        builder.setTitle(title);
                        builder.setMessage(message);

                        if (buttons!=null) {
                            int btnArrLng=buttons.length();
                            // Only the first two buttons are used. For example,
                            // ["OK","Cancel","More"] has length 3, is clamped to 2, and "More" is
                            // dropped.
                            if(btnArrLng>2){
                                btnArrLng=2;
                            }

                            for(int i=0;i<btnArrLng;i++){
                                if (i==0) {
                                    // The first button becomes the positive button and replies
                                    // index 0; the second becomes the negative button and replies
                                    // index 1.
                                    builder.setPositiveButton(buttons.optString(i),
                                            new DialogInterface.OnClickListener(){

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                        JSONObject result=new JSONObject();
                                                        result.put("index",0);
                                                        // In org.json, putting a null value removes the key,
                                                        // so the page receives only the index field.
                                                        result.put("error",null);
                                                        callback.callback(result);
                                                    } catch (Exception e) {
                                                        MLog.error(TAG,e);
                                                    }
                                                    dialog.dismiss();
                                                }
                                            }
                                    );
                                }
                                else{
                                    builder.setNegativeButton(buttons.optString(i),
                                            new DialogInterface.OnClickListener(){

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    try {
                                                        JSONObject result=new JSONObject();
                                                        result.put("index",1);
                                                        result.put("error",null);
                                                        callback.callback(result);
                                                    } catch (Exception e) {
                                                        MLog.error(TAG,e);
                                                    }
                                                    dialog.dismiss();
                                                }
                                            }
                                    );
                                }

                            }
                        }
                        builder.create().show();
                    }
                    else{
                        if(callback!=null){
                            JSONObject errorMsg=new JSONObject();
                            errorMsg.put("index",-1);
                            errorMsg.put("error","Error: message and buttons is required.");
                            callback.callback(errorMsg);
                        }
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        // Adds show=true to the page's own payload object and passes it to the delegate. After
        // release the delegate is null and the call does nothing.
        client.registerHandler(API_SHOW_PROGRESS_WINDOW,new INativeHandler(){
            @Override
            public void call(Object data, IJavascriptCallback callback) {

                try {
                    if(uiDelegate!=null){
                        JSONObject jsonObject=(JSONObject)data;
                        jsonObject.put("show", true);
                        uiDelegate.delegateProgress(jsonObject);
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        // Ignores the payload and sends a fresh object containing only show=false.
        client.registerHandler(API_HIDE_PROGRESS_WINDOW,new INativeHandler() {

            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    if(uiDelegate!=null){
                        JSONObject jsonObject=new JSONObject();
                        jsonObject.put("show", false);
                        uiDelegate.delegateProgress(jsonObject);
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        /**Native Storage operations*/
        client.registerHandler(API_SET_COMMON_STORAGE_VALUE_FOR_KEY,new INativeHandler() {

            // Both "key" and "value" must be present in the payload, or getString throws; the
            // exception is logged and no reply is sent. On success the page receives a null reply.
            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    JSONObject jsonObject=(JSONObject) data;
                    String key=jsonObject.getString("key");
                    String value=jsonObject.getString("value");
                    if(null!=value){
                        memStorage.put(key, value);
                        MLog.info(TAG,"JS set common storage value for key " + key + ",value:" + value);
                    }
                    else{
                        if(memStorage.containsKey(key)){
                            MLog.info(TAG,"JS remove common storage value for key " + key);
                            memStorage.remove(key);
                        }
                    }
                    if(callback!=null){
                        callback.callback(null);
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        // Here the payload is the key string itself, not an object. A null payload gets an error
        // reply. For a key that was never stored, get returns null, so "value" is absent from the
        // reply.
        client.registerHandler(API_GET_COMMON_STORAGE_VALUE_FOR_KEY,new INativeHandler() {

            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    if(data!=null){
                        String key=(String) data;
                        JSONObject result=new JSONObject();
                        MLog.info(TAG,"JS get common storage value for key " + key + ",value:" + memStorage.get(key));
                        result.put("value", memStorage.get(key));
                        result.put("error",null);
                        if(callback!=null){
                            callback.callback(result);
                        }
                    }
                    else{
                        JSONObject result=new JSONObject();
                        result.put("value", null);
                        result.put("error","Error: key不能为空且必须为string类型");
                        if(callback!=null){
                            callback.callback(result);
                        }
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });
        // The two reads below act as validation and their values are discarded. A missing or
        // mistyped "notificationID" or "userInfo" throws, which turns the reply from result true
        // into result false.
        client.registerHandler(API_POSET_NOTIFICATION,new INativeHandler() {

            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    JSONObject jsonObject=(JSONObject)data;
                    jsonObject.getInt("notificationID");
                    jsonObject.getJSONObject("userInfo");

                    if(callback!=null){
                        JSONObject result=new JSONObject();
                        result.put("result",true);
                        callback.callback(result);
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                    try {
                        if(callback!=null){
                            JSONObject result=new JSONObject();
                            result.put("result",false);
                            callback.callback(result);
                        }
                    } catch (Exception e2) {
                        MLog.error(TAG,e2);
                    }

                }
            }
        });
        // The payload is the domain string. Every cookie currently stored for it is overwritten
        // with the value 0; for example, "a=1; b=2" leads to setCookie(domain,"a=0;") and
        // setCookie(domain,"b=0;"). The reply always reports count 0.
        client.registerHandler(API_DELETE_SHARED_COOKIE, new INativeHandler() {

            @Override
            public void call(Object data, IJavascriptCallback callback) {
                try {
                    String domain =(String) data;
                    CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(BasicConfig.getInstance().getAppContext());
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Cookie acceptance is enabled before reading and writing, so the setCookie
                    // calls below are not ignored.
                    cookieManager.setAcceptCookie(true);

                    String cookieStr = cookieManager.getCookie(domain);
                    if (cookieStr != null && cookieStr.length() > 0) {
                        String [] cookies = cookieStr.split(";");
                        for (int i=0; i<cookies.length; i++) {
                            // Only the text before the first "=" is kept as the name. A cookie
                            // without "=" keeps its whole text, which trim then cleans of the
                            // space left by the "; " separator.
                            String [] cookieparts = cookies[i].split("=");
                            cookieManager.setCookie(domain, cookieparts[0].trim() + "=0;");
                        }
                    }

                    MLog.info(TAG,"web delete shared cookie, now is " + cookieManager.getCookie(domain));

                    // Flushes the overwritten cookies through the CookieSyncManager created above.
                    cookieSyncManager.sync();

                    if(callback!=null){
                        JSONObject result=new JSONObject();
                        result.put("count",0);
                        callback.callback(result);
                    }
                } catch (Exception e) {
                    MLog.error(TAG,e);
                }
            }
        });

		// Navigation-bar handlers do no work themselves. Each forwards the raw payload and the
		// page's callback to postSharpGirlsInfo under its own Type, so the bus subscriber decides
		// what to show and whether to answer.
		client.registerHandler(API_SET_NAV_RIGHT_ITEMS, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				if (!MLog.isLogLevelAboveVerbose()) {
					MLog.verbose(TAG, "jdoe, API_SET_NAV_RIGHT_ITEMS data = " + data);
				}
				ApiChannel.this.postSharpGirlsInfo(SharpGirlsInfo.Type.SET_RIGHT_BTN, data, callback);
			}
		});

		client.registerHandler(API_SET_NAV_LEFT_ITEMS, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				if (!MLog.isLogLevelAboveVerbose()) {
					MLog.verbose(TAG, "jdoe, API_SET_NAV_LEFT_ITEMS data = " + data);
				}
				ApiChannel.this.postSharpGirlsInfo(SharpGirlsInfo.Type.SET_LEFT_BTN, data, callback);
			}
		});

        client.registerHandler(API_RESHOW_BACK_BUTTON, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				if (!MLog.isLogLevelAboveVerbose()) {
					MLog.verbose(TAG, "jdoe, API_RESHOW_BACK_BUTTON data = " + data);
				}
				ApiChannel.this.postSharpGirlsInfo(SharpGirlsInfo.Type.RESHOW_BACK_BUTTON, data, callback);
			}
		});
      	
		client.registerHandler(API_SET_NAV_TITLE, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				if (!MLog.isLogLevelAboveVerbose()) {
					MLog.verbose(TAG, "jdoe, API_SET_NAV_TITLE data = " + data);
				}
				ApiChannel.this.postSharpGirlsInfo(SharpGirlsInfo.Type.SET_TITLE, data, callback);
			}
		});

        client.registerHandler(API_GIRLS_SHARE, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				if (!MLog.isLogLevelAboveVerbose()) {
					MLog.verbose(TAG, "jdoe, API_GIRLS_SHARE data = " + data);
				}
				ApiChannel.this.postSharpGirlsInfo(SharpGirlsInfo.Type.SHARE, data, callback);
			}
		});
         
        client.registerHandler(API_UPDATE_MSG_STATUS, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				if (!MLog.isLogLevelAboveVerbose()) {
					MLog.verbose(TAG, "jdoe, API_UPDATE_MSG_STATUS data = " + data);
				}
				ApiChannel.this.postSharpGirlsInfo(SharpGirlsInfo.Type.UPDATE_MSG_STATUS, data, callback);
			}
		});

        // Forwarded like the navigation handlers, under Type.FILE_SELECTOR, so file picking is
        // done by whatever consumes the bus event.
        client.registerHandler(API_FILE_SELECTOR, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				if (!MLog.isLogLevelAboveVerbose()) {
					MLog.verbose(TAG, "jdoe, API_UPDATE_MSG_STATUS data = " + data);
				}
				ApiChannel.this.postSharpGirlsInfo(SharpGirlsInfo.Type.FILE_SELECTOR, data, callback);
			}
		});
         
        client.registerHandler(API_VOTE_TICKET, new INativeHandler() {
			@Override
			public void call(Object data, IJavascriptCallback callback) {
				try {
					JSONObject object = (JSONObject)data;
				} catch (Exception e) {
					MLog.error(TAG, e);
				}
			}
		});

    }

    /**
     * Packs type, payload and callback into a SharpGirlsInfo and posts it to PluginBus from the
     * main looper, whatever thread the bridge call arrived on.
     */
    public void postSharpGirlsInfo(final SharpGirlsInfo.Type type, final Object data, final IJavascriptCallback callback) {
        final SharpGirlsInfo info = new SharpGirlsInfo();
        info.type = type;
        info.info = data;
        info.callback=callback;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                MLog.info(TAG,"#postSharpGirlsInfo info = " + info);
                PluginBus.INSTANCE.get().post(new ISharpTabsClient_onSharpInfos_EventArgs(info));
            }
        });
    }

    /**
     * Tells the page that a route it asked for is not supported, as an ApiUnSupportedEvent naming
     * the uri. JSON or dispatch failures are only logged.
     */
    private void dispatcheUnSupportedEvent(String api){
        try {
            JSONObject eventObj=new JSONObject();
            eventObj.put("type",BRIDGE_API_UNSUPPORTED_EVENT);
            eventObj.put("apiUri", api);
            dispathBridgeEvent(eventObj);
        } catch (Exception e) {
            MLog.error(TAG,e);
        }
    }

    /**
     * Delivered only while bus events are bound (see onEventBind). It sends the page a LoginEvent
     * with isSuccess true and the new uid.
     */
    @BusEvent
    public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
        long userId = busEventArgs.getUid();
        try {
            MLog.info(TAG,"jdoe, client dispatch event onLoginSuccess");
            JSONObject eventObj=new JSONObject();
            eventObj.put("type",BRIDGE_LOGIN_EVENT);
            eventObj.put("isSuccess",true);
            eventObj.put("uid", userId);
            dispathBridgeEvent(eventObj);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * Sends the page a LogoutEvent that carries only its type.
     */
    @BusEvent
    public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
        try {
            MLog.info(TAG,"jdoe, client dispatch event onLogout");
            JSONObject eventObj=new JSONObject();
            eventObj.put("type",BRIDGE_LOGOUT_EVENT);
            dispathBridgeEvent(eventObj);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

	/**
	 * Called by native UI when a right navigation button is tapped. It passes the button's
	 * identifier and selected flag to the page and expects no reply. Nothing is sent once the weak
	 * client has been collected.
	 */
	public void onRightBtnClicked(RightBtnInfo info) {
		if (!MLog.isLogLevelAboveVerbose()) {
			MLog.verbose(TAG, "jdoe, RightBtnInfo = " + info + ", this = " + this);
		}
		try {
			IBridgeClient client = bridgeClientHolder.get();
			if(client!=null){
                JSONObject eventObj = new JSONObject();
                eventObj.put("identifier", info.identifier);
                eventObj.put("selected", info.selected);
				client.callHandler(BRIDGE_TITLE_RIGHT_CLICK, eventObj, null);
			}
		} catch (Exception e) {
			MLog.error(TAG, e);
		}
	}


    /**
     * Tells the page its left button was tapped, sending no data. Any exception is logged.
     */
    public void onLeftBackClicked() {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "onLeftBackClicked, this = " + this);
        }
        try {
            IBridgeClient client = bridgeClientHolder.get();
            if(client!=null){
                client.callHandler(BLEFT_BUTTON_CLICK);
            }
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
    }

	
    /**
     * Reads the current notification permission rather than anything from the event arguments. It
     * reports it to the page as data "1" or "0", with code "1".
     */
    @BusEvent
    public void onNotificationPermissionEvent(INotification_onPermissionChane_EventArgs eventArgs){
        boolean ntyEnable =NotificationsUtils.isNotificationEnable();
        MLog.info(TAG, "onNotificationPermissionEvent, ntyEnable: %s", ntyEnable);
		try {
			IBridgeClient client = bridgeClientHolder.get();
			if(client!=null){
                JSONObject eventObj = new JSONObject();
                eventObj.put("data", ntyEnable ? "1" : "0");
                eventObj.put("code","1");
				client.callHandler(OPEN_NOTICATION_PERMISSION_EVENT, eventObj,null);
			}
		} catch (Exception e) {
			MLog.error(TAG, e);
		}
    }
	 /**
	  * Field initializers run before the constructor body, so this main-looper handler is ready
	  * for the constructor's handlers even though it is declared here.
	  */
	 private Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Asks the page's get1931NavigationBarInformation handler for navigation-bar data and forwards
	 * the answer on the bus as NAV_TITLE_INFO. about:blank is skipped.
	 */
	public void getNavigationBarInformation( String url) {
		try {
			if("about:blank".equals(url)){
				return;
			}

			if (!MLog.isLogLevelAboveVerbose()) {
				MLog.verbose(TAG, "jdoe, SHARP_GIRLS_REQ_ON_PAGE_FINISHED onPageFinished url = " + url);
			}
			
			IBridgeClient client = bridgeClientHolder.get();
			if(client!=null){
				client.callHandler("get1931NavigationBarInformation", null, new IJavascriptCallback() {

					@Override
					public void callback(final Object data) {
						
						// 切到主线程
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								if (!MLog.isLogLevelAboveVerbose()) {
									MLog.verbose(TAG, "jdoe, SHARP_GIRLS_REQ_ON_PAGE_FINISHED data = " + data);
								}
								if (data == null) {
									return;
								}
								
								if (data instanceof JSONObject) {
									JSONObject jsonObject = (JSONObject) data;
									if (jsonObject.length() == 0) {
										return;
									}
								}
								
								SharpGirlsInfo info = new SharpGirlsInfo();
								info.type = SharpGirlsInfo.Type.NAV_TITLE_INFO;
								info.info = data;
								PluginBus.INSTANCE.get().post(new ISharpTabsClient_onSharpInfos_EventArgs(info));
							}
						});
						
					}

					@Override
					public void onJsHandlerNotFound(String callbackId,
							String handlerName) {
					}
				});
			}
		} catch (Exception e) {
			MLog.error(TAG, e);
		}
	}

    /**
     * Every page event goes through the single BRIDGE_EVENT_HANDLER, and the page tells events
     * apart by their "type" field. When the client is gone, the event is logged as failed and
     * dropped.
     */
    private void dispathBridgeEvent(JSONObject eventObject){
        IBridgeClient client = bridgeClientHolder.get();
        if(client!=null){
            MLog.info(TAG,"client dispatch event:" + eventObject.toString());
            client.callHandler(BRIDGE_EVENT_HANDLER, eventObject);
        }
        else{
            MLog.error(TAG,"fail dispatch bridge event, client is null.");
        }
    }
    
    /**
     * Lets native code ask the page whether it wants to handle a pop action; the page's answer
     * arrives on the given callback. Nothing happens once the client is gone.
     */
    public void dispatchAskForHandlePopActionEvent(JSONObject object, IJavascriptCallback calllback) {
    	IBridgeClient client = bridgeClientHolder.get();
        if(client!=null){
        	client.callHandler(ASK_FOR_HANDLER, object, calllback);
        }
    }


    /**
     * Message carried on PluginBus to the component that owns the navigation bar. callback is null
     * for NAV_TITLE_INFO, because that info is pulled by native code rather than requested by the
     * page.
     */
    public static class SharpGirlsInfo{

        public enum Type{
            SET_RIGHT_BTN, SHARE, SET_TITLE, UPDATE_MSG_STATUS, NAV_TITLE_INFO, FILE_SELECTOR, SET_LEFT_BTN, RESHOW_BACK_BUTTON
        }

        public Type type;
        public Object info;
        public IJavascriptCallback callback;

        @Override
        public String toString() {
            return "[ info = " + info + ", type = " + type.name() + ", callback = " + callback + "]";
        }

    }


    /**
     * Starts forwarding subscription results and bus events to the page. It must be paired with
     * unregsiternotification, which release also calls.
     */
    public void regsiterNotification(){
        SubscribeClients.addCallBack(subscribeClient);
		onEventBind();
    }

    /**
     * Undoes regsiterNotification, unbinding bus events before removing the subscription listener.
     */
    public void unregsiternotification(){
        onEventUnBind();
        SubscribeClients.removeCallBack(subscribeClient);
    }

	

    /**
     * Only the subscribe and unsubscribe results are forwarded to the page, as Follow and UnFollow
     * events; the other two callbacks are intentionally empty.
     */
    private ISubscribeClient subscribeClient = new ISubscribeClient() {
        @Override
        public void onQuerySubscribeNumResult(long uid, long subscribeNum) {

        }

        @Override
        public void onGetSubscribeList(long uid,
                List<SubscribeInfo> subscribeList, boolean fromCache) {
        }

        @Override
        public void onSubscribeResult(long uid,boolean isSuccess, String errMsg) {
            try {
                JSONObject eventObj=new JSONObject();
                eventObj.put("type",BRIDGE_FOLLOW_EVENT);
                eventObj.put("isSuccess",isSuccess);
                eventObj.put("uid", uid);
                dispathBridgeEvent(eventObj);
            } catch (JSONException e) {
                MLog.error(TAG,e);
            }
        }

        @Override
        public void onUnSubscribeResult(long uid, boolean isSuccess) {
            try {
                JSONObject eventObj=new JSONObject();
                eventObj.put("type",BRIDGE_UNFOLLOW_EVENT);
                eventObj.put("isSuccess",isSuccess);
                eventObj.put("uid", uid);
                dispathBridgeEvent(eventObj);
            } catch (JSONException e) {
                MLog.error(TAG,e);
            }
        }
    };


    /**
     * Unregisters events first so none are dispatched during teardown, then destroys the bridge
     * client and drops the weak reference. After release, the progress handlers find no delegate
     * and do nothing. Any exception is logged rather than thrown.
     */
    public void release(){
        try {
            unregsiternotification();
            uiDelegate=null;
            if(bridgeClientHolder!=null){
                IBridgeClient client = bridgeClientHolder.get();
                if(client!=null){
                    client.destory();
                }
                bridgeClientHolder.clear();
                bridgeClientHolder=null;
            }
        } catch (Exception e) {
            MLog.error(TAG,e);
        }
    }
	
	/****************************YYEvent**************************************/
	private EventBinder mEventBinder;
	
	@Override
	public void onEventBind() {
		super.onEventBind();
		if (mEventBinder == null) {
			mEventBinder = new ApiChannel$$EventBinder();
		}
		mEventBinder.bindEvent(this);
	}
	
	/**
	 * Safe to call before any bind, because the binder is checked for null first.
	 */
	@Override
	public void onEventUnBind() {
		super.onEventUnBind();
		if (mEventBinder != null) {
			mEventBinder.unBindEvent();
		}
	}
	
}
