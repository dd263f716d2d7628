/*
 * Implements the "ui" showOnePieceHud JS call. It shows a PayingDialog titled from the JSON
 * argument through the shared DialogLinkManager and can close it after a timeout given in seconds.
 * The close is scheduled with an RxJava timer that runs on the io scheduler and acts on the main
 * thread. When the timer fires, it dismisses only if the dialog showing at that moment is still a
 * PayingDialog. The callback and the return value are both the JSON of true, whether or not a
 * dialog could be shown.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.webview.delegate.UIDelegate;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.widget.dialog.PayingDialog;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ShowOnePieceHud {
    private static final String TAG = "ShowOnePieceHud";
    private static final String description = "【一件】显示loading";

    @JsMethod(module = "ui", methodName = "showOnePieceHud", description = description)
    public String invoke(
            @Param(type = ParamType.JSON_PARAM) final String jsonParam,
            @Param(type = ParamType.JS_PARAM) final UiJsParam uiJsParam,
            @Param(type = ParamType.JS_CALLBACK) final IApiModule.IJSCallback jsCallback
    ) {
        UIDelegate uiDelegate = null;
        if (uiJsParam != null) {
            uiDelegate = uiJsParam.getMUiDelegate();
        }
        // With no DialogLinkManager available, nothing is shown or scheduled, but true is still
        // reported.
        final DialogLinkManager dialogManager = JsMethodUtil.getDialogLinkManager(null);
        String content = "";
        int timeout = 0;
        // Parse errors are only logged, leaving an empty title and a timeout of 0. The dialog then
        // still appears but gets no automatic dismissal.
        try {
            JSONObject pramObj = new JSONObject(jsonParam);
            content = pramObj.optString("title", "");
            timeout = pramObj.optInt("timeout", 0);
        } catch (Exception e) {
            MLog.error(TAG, e);
        }
        if (dialogManager != null) {
            PayingDialog payingDialog = new PayingDialog(content);
            dialogManager.showDialog(payingDialog);

            // A timeout of 0 or less schedules nothing. For example, a timeout of 3 fires once
            // after about three seconds.
            if (timeout > 0) {
                // dismiss the loading dialog after the timeout if it is still shown
                Observable.timer(timeout, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Another dialog may have replaced this one in the meantime, so the check
                        // looks at whatever is showing now. Any showing PayingDialog is closed,
                        // not necessarily the one created by this call.
                        if (dialogManager != null && dialogManager.isDialogShowing() && dialogManager.mDialog instanceof DialogLinkManager.NormalDialog && ((DialogLinkManager.NormalDialog)dialogManager.mDialog).getBaseDialog() instanceof PayingDialog) {
                            try {
                                // An IllegalArgumentException from dismissing is logged as a
                                // warning. Other errors from this consumer reach
                                // RxUtils.errorConsumer.
                                dialogManager.dismissDialog();
                            } catch (IllegalArgumentException e) {
                                MLog.warn(TAG, e.toString());
                            }
                        }
                    }
                }, RxUtils.errorConsumer(TAG));
            }
        }

        if (jsCallback != null) {
            // Unlike the quoted payloads in most of these handlers, this callback receives the
            // JSON of true without surrounding single quotes.
            jsCallback.invokeCallback(JsonParser.toJson(true));
        }
        return JsonParser.toJson(true);
    }

}
