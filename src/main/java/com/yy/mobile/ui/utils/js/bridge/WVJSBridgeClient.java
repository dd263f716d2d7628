/*
 * Connects the page in a WebView with native code through JSON messages that travel both ways.
 * Native calls go through sendData. Each message is either held in a startup queue until
 * onPageFinished or escaped and run in the page as dispatchMsgToJs(...). The page signals waiting
 * messages by navigating to the custom scheme and host, which makes shouldOverrideUrlLoading run
 * _fetchQueue. Batches arriving in returnValueFromJavaScript are routed to stored reply callbacks
 * or to handlers registered by name. The client also routes navigation, shows an asset page on
 * load errors and asks the user about SSL errors, while the nested chrome client forwards title,
 * file-chooser and full-screen events to one callback.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yy.mobile.baseapi.AppidPlatform;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialog;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.util.AssetsUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.activity.YYActivityManager;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the WebView only weakly, plus pending reply callbacks keyed by callback id, native
 * handlers keyed by name and an optional startup queue; all of it is per instance.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WVJSBridgeClient extends WebViewClient implements IBridgeClient {

    private static final String TAG = "WVJSBridgeClient";

    /**
     * Returns a fixed user-agent string that does not depend on the device it runs on.
     */
    public static String defaultUserAgentString() {
        return "Mozilla/5.0 (Linux; Android 4.4; Nexus 4 Build/KRT16H) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";
    }

    /**
     * Builds a suffix that starts with a space and is meant to be appended to a user agent; it
     * carries the version name without its snapshot part, the full version string and the app id.
     */
    public static String sharedVersionString() {
        VersionUtil.Ver ver = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext());
        String edition = AppidPlatform.getAppId();
        return " YY(ClientVersion:" + ver.getVersionNameWithoutSnapshot()
                + ",ClientVerCode:" + ver.toString()
                + "，ClientEdition:" + edition + ")";
    }


    /**
     * Logs chrome events and passes them on to one AppearanceCallback; each forwarding step is
     * skipped while no callback is set.
     */
    public static class BridgeWebChromeClient extends WebChromeClient {


        /**
         * Receiver of the forwarded events; doOpenFileChooser gets the chooser intent together
         * with the UploadMessage in which the WebView's file callback was stored, so the receiver
         * can deliver the chosen file through it.
         */
        public static interface AppearanceCallback {
            void onReceivedTitle(WebView view, String title);

            void doOpenFileChooser(Intent intent, UploadMessage uploadMessage);

            void onHideCustomView();

            void onShowCustomView(View view,
                                  WebChromeClient.CustomViewCallback callback);
        }

        /**
         * One UploadMessage serves every chooser request; each request stores its WebView callback
         * here before the chooser intent is built from it.
         */
        UploadMessage uploadMessage = new UploadMessage();


        private AppearanceCallback mAppearanceCallack;

        @Override
        public void onConsoleMessage(String message, int lineNumber,
                                     String sourceID) {
            super.onConsoleMessage(message, lineNumber, sourceID);
        }


        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Console output is written to the log only when verbose logging is enabled; the
            // result of super is returned unchanged.
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "javascript console:" + consoleMessage.message() +
                        ",lineNumber=" + consoleMessage.lineNumber() +
                        ",messageLevel=" + consoleMessage.messageLevel());
            }
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "xuwakao, title = " + title + ", mAppearanceCallack = "
                        + mAppearanceCallack);
            }

            // super runs first, then the title goes to the callback.
            super.onReceivedTitle(view, title);
            if (mAppearanceCallack != null) {
                mAppearanceCallack.onReceivedTitle(view, title);
            }

        }

        /**
         * 5.0
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            // Lollipop and later path: the Uri[] callback is stored and the chooser intent is
            // built from the page's accept types. Returning true tells the WebView that the app
            // handles the request and will invoke filePathCallback itself.
            uploadMessage.setUploadMessageAboveL(filePathCallback);

            if (mAppearanceCallack != null) {
                mAppearanceCallack.doOpenFileChooser(uploadMessage.openImageChooserActivity(fileChooserParams.getAcceptTypes()), uploadMessage);
            }
            return true;
        }

        /**
         * <input type="file" />默认图片
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // These openFileChooser overloads are not part of the public WebChromeClient API, so
            // they carry no @Override. This one-argument form always asks for images; the other
            // forms pass the page's accept type through.
            uploadMessage.setUploadMessage(uploadMsg);
            if (mAppearanceCallack != null) {
                mAppearanceCallack.doOpenFileChooser(uploadMessage.openImageChooserActivity("image/*"), uploadMessage);
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            uploadMessage.setUploadMessage(uploadMsg);
            if (mAppearanceCallack != null) {
                mAppearanceCallack.doOpenFileChooser(uploadMessage.openImageChooserActivity(acceptType), uploadMessage);
            }
        }

        /**
         * The capture argument is not used; only the accept type reaches the chooser intent.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            uploadMessage.setUploadMessage(uploadMsg);
            if (mAppearanceCallack != null) {
                mAppearanceCallack.doOpenFileChooser(uploadMessage.openImageChooserActivity(acceptType), uploadMessage);
            }
        }

        public void onShowCustomView(View view,
                                     WebChromeClient.CustomViewCallback callback) {
            // super is called before the view is handed to the callback.
            super.onShowCustomView(view, callback);
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "xuwakao, onShowCustomView1 view = " + view);
            }

            if (mAppearanceCallack != null) {
                mAppearanceCallack.onShowCustomView(view, callback);
            }
        }

        @TargetApi(14)
        public void onShowCustomView(View view, int requestedOrientation,
                                     WebChromeClient.CustomViewCallback callback) {
            // The orientation variant exists only from API 14, and the runtime check keeps it
            // inert below that. requestedOrientation goes to super but not to the callback, which
            // gets the same arguments as in the two-argument form.
            if (Build.VERSION.SDK_INT >= 14) {
                super.onShowCustomView(view, requestedOrientation, callback);
                if (mAppearanceCallack != null) {
                    mAppearanceCallack.onShowCustomView(view, callback);
                }
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "xuwakao, onShowCustomView2 view = "
                            + view);
                }
            }
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "xuwakao, onHideCustomView");
            }

            if (mAppearanceCallack != null) {
                mAppearanceCallack.onHideCustomView();
            }
        }

        /**
         * Passing null stops all forwarding, including file-chooser intents.
         */
        public void setAppearanceCallack(AppearanceCallback appearanceCallack) {
            mAppearanceCallack = appearanceCallack;
        }
    }

    /**
     * Strings shared with the injected script: the separator between batched messages, and the
     * scheme and host the page navigates to when it has queued messages.
     */
    public static final String kMessageSpartor = "__WVJB_MESSAGE_SEPERATOR__";
    public static final String kCustomProtocolScheme = "wvjbscheme";
    public static final String kQueueHasMessage = "__WVJB_QUEUE_MESSAGE__";

    /**
     * JSON keys of a bridge message: a request carries data, an optional callbackId and an
     * optional handlerName, and a reply carries responseId and responseData.
     */
    public static final String KEY_RESPONSE_DATA = "responseData";
    public static final String KEY_RESPONSE_ID = "responseId";
    public static final String KEY_HANDLER_NAME = "handlerName";
    public static final String KEY_CALLBACK_ID = "callbackId";
    public static final String KEY_DATA = "data";

    /**
     * Name under which the JSBridge object is exposed to the page's JavaScript; destory removes it
     * by the same name.
     */
    private static final String WVJSBridgeObject = "wvJSBridgeObject";

    /**
     * Read from assets once, when the class is first loaded, as UTF-8; the BasicConfig app context
     * must already be set at that point. It is injected again on every onPageFinished.
     */
    private static String JSBridgeScript = AssetsUtils.getStringFromFile(
            BasicConfig.getInstance().getAppContext().getAssets(), "WebViewJavascriptBridge.js", "UTF-8");

    /**
     * Held weakly so the bridge does not keep the view alive; each use checks get() for null and
     * gives up when the view is gone.
     */
    private WeakReference<WebView> mWebViewHolder;

    private String mCurrentURLString = "";

    /**
     * Counter for native callback ids such as java_CB_1 and java_CB_2; reset() sets it back to 1.
     */
    private long uniqueId = 1;

    /**
     * Entries are added by sendData when a reply callback is given and removed once the matching
     * responseId arrives.
     */
    private HashMap<String, IJavascriptCallback> mResponseCallbacks = new HashMap<String, IJavascriptCallback>();
    /**
     * Handlers the page may call by name; registering the same name again replaces the earlier
     * handler.
     */
    private HashMap<String, INativeHandler> mMessageHandlers = new HashMap<String, INativeHandler>();


    /**
     * While non-null, outgoing messages are buffered here. onPageFinished flushes it and sets it
     * to null, after which messages are dispatched at once. It starts as null, so messages are
     * only held after reset() has created the list.
     */
    private ArrayList<JSONObject> mStartupMessageQueue = null;
    /**
     * Cleared whenever an http or https page starts loading; otherwise changed only through
     * setInsertJs.
     */
    private boolean mInsertJS = false;

    /**
     * Registers a new JSBridge on the view under the fixed name. With a null view only an error is
     * logged and no interface is registered. url is used only in the log line.
     */
    public WVJSBridgeClient(WebView webView, String url) {
        if (webView != null) {
            mWebViewHolder = new WeakReference<WebView>(webView);
            JSBridge bridge = new JSBridge(WVJSBridgeClient.this);
            webView.addJavascriptInterface(bridge, WVJSBridgeObject);
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "WVJSBridgeClient addJavascriptInterface " + WVJSBridgeObject
                        + ", webView=" + webView + ",----bridge=" + bridge + ",----url=" + url);
            }
        } else {
            MLog.error(TAG, "WVJSBridgeClient must create with a webview not nullable.");
        }
    }


    /**
     * Sends without a handler name and without a reply callback.
     */
    public void send(Object data) {
        send(data, null);
    }

    public void send(Object data, IJavascriptCallback responseCallback) {
        // Goes through sendData with a null handler name, so the message carries no handlerName
        // key.
        sendData(data, responseCallback, null);
    }

    public void registerHandler(String method, INativeHandler handler) {
        mMessageHandlers.put(method, handler);
    }

    @Override
    public void unregisterhndler(String method) {
        mMessageHandlers.remove(method);
    }

    @Override
    public void destory() {
        // Removes the interface and drops the view reference, all handlers, pending callbacks and
        // queued messages. Replies that arrive later find no callback and are ignored.
        WebView vs = mWebViewHolder.get();
        if (vs != null) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "WVJSBridgeClient removeJavascriptInterface. view=" + vs);
            }
            removeJavascriptInterface(vs, WVJSBridgeObject);
            mWebViewHolder.clear();
        }
        mMessageHandlers.clear();
        mResponseCallbacks.clear();
        if (mStartupMessageQueue != null) mStartupMessageQueue.clear();
    }

    @Override
    public void jsHandlerNotFound(String callbackId, String handlerName) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "xuwakao, jsHandlerNotFound callbackId =  " + callbackId
                    + ", handlerName = " + handlerName);
        }

        if (mResponseCallbacks.containsKey(callbackId)) {
            IJavascriptCallback callback = mResponseCallbacks.get(callbackId);
            callback.onJsHandlerNotFound(callbackId, handlerName);
        }
    }

    /**
     * Handler name and event type used to tell the page that a native handler it called does not
     * exist; see tryDispatchUnSupportAPIEvent.
     */
    public static final String BRIDGE_EVENT_HANDLER = "brdigeEventHandler";

    public static final String BRIDGE_API_UNSUPPORTED_EVENT = "ApiUnSupportedEvent";


    @Override
    public void callHandler(String handlerName) {
        callHandler(handlerName, null);
    }

    @Override
    public void callHandler(String method, Object data) {
        callHandler(method, data, null);
    }

    @Override
    public void callHandler(String method, Object data, IJavascriptCallback responseCallback) {
        // Every callHandler overload ends here, with the method passed to sendData as the handler
        // name.
        sendData(data, responseCallback, method);
    }

    @Override
    public void reset() {

        if (mStartupMessageQueue != null) {
            mStartupMessageQueue.clear();
        }

        mStartupMessageQueue = new ArrayList<JSONObject>();
        mResponseCallbacks.clear();
        uniqueId = 1;
    }

    /**
     * 处理JS中的消息，处理结构为
     * {"callbackId":1, "data":{}, "handlerName":"handlerName"}
     * 可能在同一批data中有多个独立的message，消息间使用seperator连接
     */
    @Override
    public void returnValueFromJavaScript(String msg) {
        // Null or empty input is ignored.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "xuwakao, returnValueFromJavaScript msgs = " + msg);
        }

        // The separator holds only letters and underscores, so split treats it literally;
        // "{...}SEP{...}" yields two messages, handled in order.
        String[] msgs = msg.split(kMessageSpartor);


        for (String message : msgs) {
            try {
                JSONObject javascriptMessage = new JSONObject(message);
                // optString returns an empty string when the key is missing, so a message without
                // responseId takes the request branch.
                String responseID = javascriptMessage.optString(KEY_RESPONSE_ID);
                if (!FP.empty(responseID)) {
                    IJavascriptCallback responseCallback = mResponseCallbacks.get(responseID);
                    // An unknown responseId returns from the whole method, so later messages in
                    // the same batch are not processed.
                    if (responseCallback == null) {
                        return;
                    }

                    // get throws when responseData is missing; the outer catch logs it and moves
                    // to the next message, and the callback entry is kept. The entry is removed
                    // only after the callback returns normally.
                    Object responseData = javascriptMessage.get(KEY_RESPONSE_DATA);
                    responseCallback.callback(responseData);
                    mResponseCallbacks.remove(responseID);
                } else {
                    IJavascriptCallback responseCallback = null;

                    // When the page supplied a callbackId, the handler's answer is sent back as
                    // {responseId, responseData} through queueMessage, so it is buffered if the
                    // startup queue exists. Without a callbackId a no-op callback is used, so
                    // handlers can always call it.
                    final String callbackID = javascriptMessage.optString(KEY_CALLBACK_ID);
                    if (callbackID != null && !callbackID.equals("")) {

                        responseCallback = new IJavascriptCallback() {
                            public void callback(Object data) {
                                try {
                                    JSONObject msg = new JSONObject();
                                    msg.put(KEY_RESPONSE_ID, callbackID);
                                    msg.put(KEY_RESPONSE_DATA, data);
                                    queueMessage(msg);
                                } catch (Throwable t) {
                                    MLog.error(TAG, t);
                                }
                            }

                            @Override
                            public void onJsHandlerNotFound(String callbackID, String handlerName) {
                            }
                        };

                    } else {
                        responseCallback = new IJavascriptCallback() {
                            public void callback(Object data) {

                            }

                            @Override
                            public void onJsHandlerNotFound(String callbackID, String handlerName) {
                            }
                        };
                    }

                    String handlerName = javascriptMessage.optString(KEY_HANDLER_NAME);
                    // A message without handlerName also ends processing of the whole batch.
                    if (handlerName == null || handlerName.equals("")) {
                        return;
                    }

                    INativeHandler handler = mMessageHandlers.get(handlerName);

                    if (handler != null) {
                        try {
                            // optString turns nested values into JSON text, which is parsed again
                            // based on its first character. For example {"a":1} becomes a
                            // JSONObject, [1,2] a JSONArray, the number 5 the string "5", and a
                            // missing or empty value becomes null.
                            String tStr = javascriptMessage.optString(KEY_DATA);
                            if (tStr.startsWith("{")) {
                                final JSONObject tJson = new JSONObject(tStr);
                                handler.call(tJson, responseCallback);
                            } else if (tStr.startsWith("[")) {
                                final JSONArray tArray = new JSONArray(tStr);
                                handler.call(tArray, responseCallback);
                            } else {
                                if (tStr.equals("")) {
                                    tStr = null;
                                }

                                handler.call(tStr, responseCallback);
                            }
                        } catch (Throwable t) {

                            // Handler exceptions are logged and swallowed, and the loop continues.
                            MLog.error(TAG, t);
                        }
                    } else {
                        // For an unknown handler the page is notified through the event handler,
                        // and the loop goes on with the next message.
                        MLog.error("WVJSBridgeClient returnValueFromJavaScript", "no such handler " + handlerName);
                        tryDispatchUnSupportAPIEvent(handlerName);
                        continue;
                    }

                }
            } catch (Throwable t) {
                MLog.error(TAG, t);
            }
        }
    }

    /**
     * Buffers while the startup queue exists; otherwise sends at once.
     */
    private void queueMessage(JSONObject message) {
        if (mStartupMessageQueue != null) {
            mStartupMessageQueue.add(message);
        } else {
            dispathMessage(message);
        }
    }

    private void dispathMessage(JSONObject message) {
        WebView vs = mWebViewHolder.get();
        if (null == vs) {
            return;
        }

        if (message == null) {
            return;
        }

        String messageJSON = message.toString();

        // The JSON goes inside a single-quoted JavaScript string. Backslashes are doubled first,
        // so the escapes added next are not doubled again. Example: {"k":"a'b"} becomes
        // {\"k\":\"a\'b\"}.
        messageJSON = messageJSON.replace("\\", "\\\\");
        messageJSON = messageJSON.replace("\"", "\\\"");
        messageJSON = messageJSON.replace("'", "\\'");
        messageJSON = messageJSON.replace("\n", "\\n");
        messageJSON = messageJSON.replace("\r", "\\r");
        messageJSON = messageJSON.replace("\f", "\\f");

        if (messageJSON != null) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose(TAG, "xuwakao, dispathMessage msg = " + messageJSON);
            }
            // Messages are dropped quietly when the view is gone or the message is null.
            safetyLoadJs(vs, "javascript:dispatchMsgToJs('" + messageJSON + "')");
        }
    }

    private void dispatchJSBridgeReadyEvent(WebView vs) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "xuwakao dispatchJSBridgeReadyEvent");
        }

        // The whole asset script is run as a javascript: URL.
        safetyLoadJs(vs, "javascript:" + JSBridgeScript);
    }

    private void startFlushMessageQueue(WebView vs) {
        // Runs _fetchQueue() on WebViewJavascriptBridge in the page when it signals queued
        // messages.
        safetyLoadJs(vs, "javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    private void sendData(Object data, IJavascriptCallback responseCallback, String handlerName) {
        try {
            // When data is null, org.json's put removes the key, so the message has no data entry.
            JSONObject message = new JSONObject();
            message.put(KEY_DATA, data);
            if (responseCallback != null) {
                // A callback id is assigned only when a reply is wanted. For example, the first
                // such call after reset uses java_CB_1 and leaves uniqueId at 2.
                String callbackId = "java_CB_" + (uniqueId++);
                message.put(KEY_CALLBACK_ID, callbackId);
                mResponseCallbacks.put(callbackId, responseCallback);
            }

            if (handlerName != null) {
                message.put(KEY_HANDLER_NAME, handlerName);
            }
            queueMessage(message);
        } catch (Throwable throwable) {
            // If building the JSON fails, the message is logged and dropped.
            MLog.error(TAG, throwable);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "kuiannan load web url = " + url);
        }

        Uri url_S = Uri.parse(url);

        // Payment-scheme URLs are handed to an external app with ACTION_VIEW; if no activity
        // handles them, the failure is only logged.
        if (url.startsWith("weixin://wap/pay?appid")) {
            // intent to WEIXIN and do the job!
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
            } catch (Exception e) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "start weixin error " + e.toString());
                }
            }
        } else if (url.startsWith("intent://platformapi/startapp?")) {
            try {
                Intent intent = null;
                try {
                    // Clearing the component and the selector, and adding CATEGORY_BROWSABLE,
                    // leaves resolution to the intent's action, data and categories. setSelector
                    // exists only from API 15.
                    intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= 15) {
                        intent.setSelector(null);
                    }
                } catch (URISyntaxException e) {
                    MLog.error(TAG, e.getMessage());
                }

                view.getContext().startActivity(intent);

            } catch (Exception ex) {
                MLog.error(TAG, ex.getMessage());
            }
        } else {
            // mimeType actually holds the URL's file extension. mp4 URLs are only logged and not
            // loaded.
            MimeTypeMap mime = MimeTypeMap.getSingleton();

            String mimeType = mime
                    .getFileExtensionFromUrl(url);

            if ("mp4".equalsIgnoreCase(mimeType)) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose(TAG, "mp4 url " + url);
                }
            } else if (url_S.getScheme().equalsIgnoreCase(kCustomProtocolScheme)) {
                // Bridge-scheme URLs are never loaded; only the queue host starts a fetch, and
                // other hosts are ignored.
                if (url_S.getHost().equalsIgnoreCase(kQueueHasMessage)) {
                    startFlushMessageQueue(view);
                }
            } else {
                safetyLoadUrl(view, url);
            }
        }

        return true;
    }

    private void safetyLoadUrl(final WebView view, final String url) {
        if (view == null || url == null) {
            return;
        }

        // WebView calls must run on the main thread, so the load is posted there. A null view or
        // url does nothing, and exceptions are logged.
        YYTaskExecutor.postToMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    view.loadUrl(url);
                } catch (Exception e) {
                    MLog.error(TAG, e);
                }
            }
        });
    }

    private void safetyLoadJs(final WebView view, final String js) {
        // Up to API 18 the script runs as a javascript: URL through loadUrl. The null check below
        // therefore applies only to the evaluateJavascript path, because safetyLoadUrl checks on
        // its own.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            safetyLoadUrl(view, js);
            return;
        }

        if (view == null || FP.empty(js)) {
            return;
        }
        YYTaskExecutor.postToMainThread(new Runnable() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        try {
                            // evaluateJavascript is available from KitKat; its result is
                            // discarded. If it throws, loadUrl is tried with the same string.
                            view.evaluateJavascript(js, null);
                        } catch (Exception e) {
                            MLog.error(TAG, e);

                            MLog.info(TAG, "switch to call loadUrl");
                            view.loadUrl(js);
                        }
                    }
                } catch (Exception e) {
                    MLog.error(TAG, e);
                }
            }
        });
    }

    private void tryDispatchUnSupportAPIEvent(String apiStr) {
        try {
            // Sends {"type":"ApiUnSupportedEvent","apiUri":name} to the page's event handler
            // without a reply callback. The message is buffered if the startup queue is active.
            JSONObject eventObj = new JSONObject();
            eventObj.put("type", BRIDGE_API_UNSUPPORTED_EVENT);
            eventObj.put("apiUri", apiStr);
            callHandler(BRIDGE_EVENT_HANDLER, eventObj);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }

    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "onLoadResource url = " + url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        MLog.error(TAG, "onReceivedError errorCode:" + errorCode + ",description:" + description + ",failingUrl:" + failingUrl);

        // The page is replaced with a bundled error page; the load is posted and runs after this
        // callback returns.
        view.clearView();
        safetyLoadUrl(view, "file:///android_asset/load_page_fail.html");
    }

    /**
     * While true, SSL errors proceed without asking the user; both dialog buttons set it back to
     * false.
     */
    private boolean ignoreSslError = false;
    @Override
    public void onReceivedSslError(WebView view,
                                   final SslErrorHandler handler, SslError error) {
        String errorMsg = "";
        String errorUrl = "";
        if (error != null) {
            errorUrl = error.getUrl();
            errorMsg = error.toString();
        }
        // Resolving the host is a blocking network call, so it runs on a background executor and
        // is used only for logging.
        if(!TextUtils.isEmpty(errorUrl)) {
            final String finalErrorUrl = errorUrl;
            YYTaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    printSslErrorIp(finalErrorUrl);
                }
            });
        }
        MLog.info(TAG, "onReceivedSslError=%s," +
                "%s", errorMsg,ignoreSslError);
        // ignoreSslError 为 true 时直接放行，用户的信任选择仅对当次证书错误有效
        if(ignoreSslError){
            handler.proceed();
            return;
        }
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        // The dialog needs a live view and a current activity. Otherwise nothing is shown and the
        // handler is neither proceeded nor cancelled here.
        if (mWebViewHolder != null && mWebViewHolder.get() != null && activity != null) {
            final DialogLinkManager dialogMangager = new DialogLinkManager(activity);
            final String msg = "当前网站证书非法或包含错误，是否信任并继续访问";
            final String rightBtnTxt = "继续访问";
            final String leftBtnTxt = "取消";
            // OK lets the load go on past the certificate error; Cancel aborts it.
            final OkCancelDialog dialog = new OkCancelDialog(msg, rightBtnTxt, leftBtnTxt, false, new OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    ignoreSslError = false;
                    MLog.info(TAG, "onReceivedSslError onCancel");
                    handler.cancel();
                }

                @Override
                public void onOk() {
                    MLog.info(TAG, "onReceivedSslError onOk");
                    ignoreSslError = false;
                    handler.proceed();
                }
            });
            dialogMangager.showDialog(dialog);
        }
    }

    private void printSslErrorIp(String errorUrl) {
        // Any failure, such as a malformed URL or an unknown host, is silently ignored, since the
        // result only feeds a log line.
        try {
            URL url = new URL(errorUrl);
            String host = url.getHost();
            // 一个域名可能对应多个ip，全部输出
            InetAddress[] addresses = InetAddress.getAllByName(host);
            StringBuilder ips = new StringBuilder();
            for (InetAddress address : addresses) {
                ips.append(address.getHostAddress() + ";");
            }
            MLog.info(TAG, "onReceivedSslError ip:%s", ips.toString());
        } catch (Throwable e) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Only http and https starts clear the flag; loads with other schemes, such as the file:
        // error page, leave it unchanged.
        if (!FP.empty(url)
                && (url.startsWith("http://") || url.startsWith("https://"))) {
            mInsertJS = false;
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (!MLog.isLogLevelAboveVerbose()) {
            MLog.verbose(TAG, "web onPageFinished url = " + url);
        }

        if (!mCurrentURLString.equalsIgnoreCase(url)) {
            mCurrentURLString = url;
        }

        // The bridge script is injected on every finished page before the buffered messages are
        // dispatched, in the order they were queued.
        dispatchJSBridgeReadyEvent(view);


        if (mStartupMessageQueue != null && !mStartupMessageQueue.isEmpty()) {
            for (JSONObject msg : mStartupMessageQueue) {
                dispathMessage(msg);
            }

            mStartupMessageQueue.clear();
        }

        // From here on queueMessage sends messages directly until reset() creates a new queue.
        mStartupMessageQueue = null;
    }


    /**
     * 设置java端是否已注入js
     *
     * @param insertjs
     */
    public void setInsertJs(boolean insertjs) {
        // Records whether the script has already been injected on the Java side; onPageStarted
        // clears the flag for http and https pages.
        this.mInsertJS = insertjs;
    }

    @Override
    public boolean getInserJs() {
        return this.mInsertJS;
    }


    @TargetApi(11)
    public static void removeJavascriptInterface(WebView view, String objName) {
        // removeJavascriptInterface exists only from API 11; below that the interface stays
        // registered.
        if (Build.VERSION.SDK_INT >= 11) {
            view.removeJavascriptInterface(objName);
        }
    }

}
