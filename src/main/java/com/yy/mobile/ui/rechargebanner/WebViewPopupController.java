/*
 * Opens and closes WebViewPopupComponent dialogs on bus events and keeps them in mPopupWindowStack
 * with their actKey, newest last. init must run first with a FragmentActivity, because popups are
 * shown on its fragment manager; onEventBind hooks up the binder that delivers the events. A popup
 * that closes itself is removed through mOperationReporter, while closeActWindow removes the entry
 * before dismissing.
 */
package com.yy.mobile.ui.rechargebanner;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.IWebViewClient_closeActWindow_EventArgs;
import com.yy.mobile.plugin.main.events.IWebViewClient_openActWindow_EventArgs;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.ICoreManagerBase;
import com.yyproto.utils.FP;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewPopupController extends EmptyEventCompat {
    private static final String TAG = "WebViewPopupController";
    /**
     * Ordered by opening, so a close without a key takes the last entry. Keys may repeat, and
     * lookups stop at the first, oldest, match.
     */
    private final List<WebViewStruct> mPopupWindowStack = new LinkedList<>();
    private Context mContext;
    private FragmentManager fm;
    /**
     * Matches by identity and removes only the first matching entry; the loop breaks right after
     * the removal.
     */
    private WebViewPopupController.OperationReporter mOperationReporter = new OperationReporter() {
        @Override
        public void dismissedSelf(@NonNull WebViewPopupComponent component) {
            for (WebViewStruct struct : mPopupWindowStack) {
                if (struct.getPopup() == component) {
                    mPopupWindowStack.remove(struct);
                    break;
                }
            }
        }
    };
    private EventBinder mEventBinder;

    /**
     * The cast throws ClassCastException for a context that is not a FragmentActivity.
     */
    public void init(Context context) {
        this.mContext = context;
        this.fm = ((FragmentActivity) context).getSupportFragmentManager();
        ICoreManagerBase.addClient(this);
    }

    /**
     * Unregisters and drops the fragment manager; popups still in the stack are not dismissed
     * here.
     */
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
        fm = null;
    }

    public void onPause() {
    }

    public void onResume() {

    }

    public void onOrientationChange(boolean isLanscape) {

    }

    @BusEvent
    public void openActWindow(IWebViewClient_openActWindow_EventArgs busEventArgs) {
        String json = busEventArgs.getJson();
        JSONObject jsonObject;
        try {
            // Unparseable JSON, or a null string, makes the event do nothing: no callback, no
            // popup.
            jsonObject = new JSONObject(json);
        } catch (Exception e) {
            return;
        }
        WebViewPopupComponent component;
        // optString gives "" when actKey is missing, and WebViewStruct also maps a null id to "",
        // so keyless popups share the id "".
        String popupWindowKey = jsonObject.optString("actKey");
        boolean isKeyExist = false;
        // The callback gets code 1 if the key is already open and 0 if not, as a single-quoted
        // JSON string. The popup is shown and pushed either way, so the same key can be open
        // twice.
        if (busEventArgs.getCallback() != null) {
            for (WebViewStruct struct : mPopupWindowStack) {
                if (struct.getId().equals(popupWindowKey)) {
                    isKeyExist = true;
                    break;
                }
            }
            ResultData resultData = new ResultData();
            resultData.code = isKeyExist ? 1 : 0;
            busEventArgs.getCallback().invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        component = WebViewPopupComponent.newInstance(jsonObject);
        component.setComponent(mOperationReporter);
        component.show(fm, WebViewPopupComponent.TAG);
        mPopupWindowStack.add(new WebViewStruct(jsonObject.optString("actKey"), component));
    }

    @BusEvent
    public void closeActWindow(IWebViewClient_closeActWindow_EventArgs busEventArgs) {
        closeActWindow(busEventArgs.getCallback(), busEventArgs.getParams());
    }

    /**
     * An empty param closes the newest popup, a param with "from" does nothing, and a param with
     * actKey closes the first popup with that key. The codes here are the reverse of
     * openActWindow: 0 when a popup was found and closed, 1 when none was. JSON without actKey
     * gives "" and so also closes the newest.
     */
    public void closeActWindow(IApiModule.IJSCallback callback, String param) {
        MLog.info(TAG, " closeActWindow -> " + param);
        String popupWindowKey = "";
        if (!FP.empty(param)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(param);
            } catch (JSONException e) {
                MLog.error(TAG, "->closeActWindow error" + e);
                return;
            }
            if (jsonObject.has("from")) {
                return;
            }

            popupWindowKey = jsonObject.optString("actKey");
        }

        // With an empty stack nothing is closed and the callback is never called.
        if (!mPopupWindowStack.isEmpty()) {
            if (!TextUtils.isEmpty(popupWindowKey)) {
                boolean isPopupWindowExist = false;
                for (WebViewStruct struct : mPopupWindowStack) {
                    if (struct.getId().equals(popupWindowKey)) {
                        mPopupWindowStack.remove(struct);
                        struct.getPopup().dismissAllowingStateLoss();
                        isPopupWindowExist = true;
                        break;
                    }
                }

                if (callback != null) {
                    ResultData resultData = new ResultData();
                    resultData.code = isPopupWindowExist ? 0 : 1;
                    callback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
                }

            } else {
                // Removes the newest entry first, so the reporter triggered by the dismissal finds
                // nothing left to remove.
                mPopupWindowStack.remove(mPopupWindowStack.size() - 1).getPopup().dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across rebinds; its own flag keeps the
        // subscriptions from being doubled.
        if (mEventBinder == null)
            mEventBinder = new WebViewPopupController$$EventBinder();
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }

    public interface OperationReporter {
        public void dismissedSelf(@NonNull WebViewPopupComponent component);
    }

    private static class WebViewStruct {
        @NonNull
        private String id;
        @NonNull
        private WebViewPopupComponent popup;

        WebViewStruct(@Nullable String id, @NonNull WebViewPopupComponent popup) {
            this.id = id == null ? "" : id;
            this.popup = popup;
        }

        @NonNull
        public String getId() {
            return id;
        }

        @NonNull
        public WebViewPopupComponent getPopup() {
            return popup;
        }
    }
}
