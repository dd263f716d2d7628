/*
 * Gates calls from page JavaScript into the native bridge by the WebView's current URL. Each
 * invoke logs and sends a statistic event. It then reads the URL on the handler's thread, checks
 * it against JsSafeDomainConfig, and blocks until that check finishes. Outside the domain list it
 * returns a serialized ResultData(-1) without touching the listener or the superclass. Otherwise
 * the optional IJsEventListener is notified first, and then the superclass handles the call.
 */
package com.yy.mobile.ui.sharpgirls;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.example.configcenter.Publess;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.config.JsSafeDomainConfig;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.IJsEventListener;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.statistic.IHiidoStatisticCore;

public class CustomJavaScriptInterface extends JavaScriptInterface {
    public static final String TAG = "CustomJavaScriptInterface";
    /**
     * May be null. It is set through the two-argument constructor or setJsViewEventLister, and it
     * is called only for URLs that pass the domain check.
     */
    private IJsEventListener mIJsEventListener;

    public CustomJavaScriptInterface(WebView webView) {
        this(webView, null);
    }

    public CustomJavaScriptInterface(WebView webView, IJsEventListener IJsEventListener) {
        super(webView);
        mIJsEventListener = IJsEventListener;
    }

    public void setJsViewEventLister(IJsEventListener IJsEventListener) {
        mIJsEventListener = IJsEventListener;
    }

    /**
     * Bound to the looper of the thread that constructs this object. invoke posts the URL read
     * there because WebView methods belong on the WebView's thread, while JavascriptInterface
     * methods run on a bridge thread.
     */
    private  Handler mHandler = new Handler(Looper.myLooper());

    @JavascriptInterface
    @Override
    public String invoke(final String modName, final String funcName, String jsonStr, final String callback) {
        MLog.info(TAG, "JavaScriptInterface call: module = " + modName + " name = " + funcName);

        Property property = new Property();
        property.putString("key1", funcName);
        // Sent before the domain check, so rejected calls are counted as well.
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic("52002", "0056", property);

        boolean isUrlInSafeDomain;
        {
            // A one-element array is used because the anonymous Runnable can capture only
            // effectively final locals, so it writes its result into the array. The value stays
            // false when the holder, the WebView or its URL is missing, so those calls are
            // rejected.
            final boolean[] out = {false};
            final ConditionVariable conditionVariable = new ConditionVariable();
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    boolean isSafeDomain = false;
                    if (webViewHolder != null) {
                        WebView webView = webViewHolder.get();
                        if (webView != null) {
                            String url = webView.getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                isSafeDomain = Publess.of(JsSafeDomainConfig.class).getData().isInDomain(url);
                                if (!isSafeDomain) {
                                    MLog.info(TAG, "invoke isSafeDomain:%b , url:%s", isSafeDomain, url);
                                }
                            }
                        }
                    }
                    out[0] = isSafeDomain;
                    conditionVariable.open();
                }
            });

            conditionVariable.block();// 有这个保证主线程不会比子线程跑完的早,从而读到错误的值
            isUrlInSafeDomain = out[0];
        }

        if (!isUrlInSafeDomain) {
            // A rejected call returns a ResultData with code -1, serialized to JSON, as the bridge
            // result.
            ResultData resultData = new ResultData(-1);
            return JsonParser.toJson(resultData);
        }

        if (null != mIJsEventListener) {
            mIJsEventListener.onJsInvoke(modName, funcName, jsonStr, callback);
        }
        return super.invoke(modName, funcName, jsonStr, callback);
    }
}
