/*
 * Shows a popup with a share button and a report button for a news item, after checking for an
 * Activity context and strict network availability. Both early exits set code -1, call the
 * callback with the quoted result, and return. Share forwards the original parameter, callback and
 * jsApiParam to the "share" method of the ui module through JsModuleFinder. Report opens a
 * ReportPopupDialog, and an item click in it shows a success toast only when the network is
 * available and the Activity is still alive. The dialog managers live in fields and are cleared on
 * ON_DESTROY when the context is a FragmentActivity. On the success path the callback is not
 * called here; it is only handed on to share.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.webview.jsParam.UiJsParam;
import com.yy.mobile.ui.widget.dialog.ReportPopupDialog;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.report.OnReportItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class YyNewsMenu {
    private static final String TAG = "YyNewsMenu";
    private static final String description = "点击歪阅新闻详情右上角按钮事件，客户端弹出分享+举报或者不感兴趣的选项";
    /**
     * Holds the menu popup manager until the bound lifecycle reaches ON_DESTROY.
     */
    private DialogLinkManager dialogManager;
    private DialogLinkManager reportDialogManager;
    /**
     * Scoped to the "ui" module and reused for every share click on this instance.
     */
    private JsModuleFinder finder = new JsModuleFinder("ui");


    @JsMethod(module = "ui", methodName = "yynewsMenu", description = description)
    public String invoke(@Param(type = ParamType.JSON_PARAM) final String param,
                         @Param(type = ParamType.CONTEXT) Context contextHolder,
                         @Param(type = ParamType.JS_PARAM) UiJsParam jsApiParam,
                         @Param(type = ParamType.JS_CALLBACK) IApiModule.IJSCallback callback) {
        final ResultData resultData = new ResultData();
        final Activity ctx = contextHolder != null && contextHolder instanceof Activity ? (Activity) contextHolder : null;

        // Proceeds only if an Activity is available; without one it fails with code -1.
        if (ctx == null) {
            MLog.error(TAG, "stop invoke YyNewsMenu share,contextHolder is null.");
            resultData.code = -1;
            String result = JsonParser.toJson(resultData);
            if (callback != null) {
                String domAPiResult = "'" + result + "'";
                callback.invokeCallback(domAPiResult);
            }
            return JsonParser.toJson(resultData);
        }

        // Without strict network availability, the user sees a toast and no popup is shown.
        if (!NetworkUtils.isNetworkStrictlyAvailable(contextHolder) && contextHolder != null) {
            Toast.makeText(contextHolder, contextHolder.getText(R.string.str_network_not_capable), 0).show();
            resultData.code = -1;
            String result = JsonParser.toJson(resultData);
            if (callback != null) {
                String domAPiResult = "'" + result + "'";
                callback.invokeCallback(domAPiResult);
            }
            return JsonParser.toJson(resultData);
        }
        // The share item is added before the report item.
        List<ButtonItem> dialogItems = new ArrayList<>();
        dialogItems.add(createShareBtnItem(contextHolder, param, callback, jsApiParam));
        // createReportBtnItem dereferences ctx immediately, so ctx must be non-null here.
        dialogItems.add(createReportBtnItem(ctx));
        // If no manager is returned, no popup appears, yet the method still returns the unchanged
        // result and binds the lifecycle observer.
        dialogManager = JsMethodUtil.getDialogLinkManager(null);

        // The list always holds two items here, so only a null manager prevents the popup.
        if (dialogItems.size() > 0 && dialogManager != null) {
            dialogManager.showCommonPopupDialog("", dialogItems, contextHolder.getString(R.string.yyue_str_cancel), true, true);
        }

        // Each invocation registers a new observer, so repeated calls on the same Activity add
        // several observers that all clear the same fields.
        bindlLifecycle(contextHolder);
        return JsonParser.toJson(resultData);
    }


    private ButtonItem createReportBtnItem(Activity act) {
        return new ButtonItem(act.getString(R.string.yyue_report_mes), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Validity is checked again at click time because the popup can be clicked after
                // the Activity starts finishing.
                if (checkActivityValid(act)) {

                    // The field is overwritten on every report click, so only the most recent
                    // manager is kept and later cleared.
                    reportDialogManager = JsMethodUtil.getDialogLinkManager(null);

                    if (reportDialogManager != null) {
                        OnReportItemClickListener listener = new OnReportItemClickListener() {
                            @Override
                            public void onReportItemClick(int reportStyle, String reportContent) {
                                // Without network the report click does nothing visible, and no
                                // success toast appears.
                                if (!NetworkUtils.isNetworkStrictlyAvailable(act)) {
                                    return;
                                }
                                if (checkActivityValid(act)) {
                                    Toast.makeText(act, act.getText(R.string.str_report_success), 0).show();
                                }
                            }
                        };
                        ReportPopupDialog reportDialog = new ReportPopupDialog(act, 0, 0L, 0L, "", "", "", null,
                                listener, 6);
                        reportDialogManager.showReportDialog(reportDialog, null);
                    }
                }
            }
        });
    }

    private ButtonItem createShareBtnItem(final Context contextHolder, final String param,
                                          final IApiModule.IJSCallback callback, final UiJsParam jsApiParam) {
        return new ButtonItem(contextHolder.getString(R.string.yyue_share_mes), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Share is delegated entirely to the module's "share" method with the same
                // parameter, so the callback result comes from that method.
                finder.invoke("share", param, callback, jsApiParam);
            }
        });
    }

    @TargetApi(17)
    public boolean checkActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        // Below API 17 only the null and isFinishing checks apply, so a destroyed but not
        // finishing Activity counts as valid there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Contexts that are not a FragmentActivity get no observer, so both manager fields stay set
     * after that screen is destroyed.
     */
    private void bindlLifecycle(Context context) {
        if (null == context) {
            return;
        }
        if (context instanceof FragmentActivity) {
            ((FragmentActivity) context).getLifecycle().addObserver(new LifecycleObserver() {
                // On destroy both managers are dropped, so this instance no longer holds them past
                // the Activity's life.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                private void onDestory() {
                    MLog.info(TAG,"onDestory");
                    dialogManager = null;
                    reportDialogManager = null;
                }
            });
        }
    }
}
