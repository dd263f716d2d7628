/*
 * ARouter interceptor at priority 3 that looks for a push-originated route whose target string
 * extra begins with the home URI. For such routes it asks the store for the main activity and
 * interrupts navigation when the most recent activity is of a different class. On every path it
 * also continues the postcard.
 */
package com.yy.mobile.router.interceptor;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.homeapi.GetMainActivityAction;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;

import io.reactivex.functions.Consumer;

@Interceptor(priority = 3)
public class MainActivityInterceptor implements IInterceptor {
    private static final String TAG = "ARouter";
    private Context context;

    @Override
    public void process(final Postcard postcard, final InterceptorCallback callback) {
        MLog.debug(TAG, "[MainActivityInterceptor] postcard = " + postcard);

        if (postcard.getExtras() != null) {
            Bundle postbundle = postcard.getExtras();
            // The target route is carried under this fixed extras key.
            String next = postbundle.getString("NTeRQWvye18AkPd6G");
            // FP.empty rejects null or empty values before startsWith. The match is by prefix, so
            // a longer home path or a query string still matches.
            if (!FP.empty(next) && next.startsWith("yymobile://YY5LiveIndex/Home")) {
                // Only routes explicitly marked as push reach the store lookup; missing or other
                // routerType values skip it.
                if (postcard.getExtras().containsKey("routerType") && "push".equals(postcard.getExtras().getString("routerType"))) {
                    final String uri = next;
                    // The activity is received in the subscriber, and errors go to the shared
                    // error consumer, which logs under TAG.
                    YYStore.INSTANCE.dispatch(new GetMainActivityAction())
                            .subscribe(new Consumer<FragmentActivity>() {
                                @Override
                                public void accept(final FragmentActivity fragmentActivity) throws Exception {
                                    Class cls = GlobalActivityManager.INSTANCE.getLastActivityClass();
                                    // All three conditions are needed: a known last activity, a
                                    // resolved main activity, and a class mismatch between them.
                                    if (cls != null && fragmentActivity != null && cls != fragmentActivity.getClass()) {
                                        MLog.info(TAG, "MainActivityInterceptor onInterrupt:" + uri);
                                        callback.onInterrupt(new Exception("Bussiness Interrupt"));
                                    }
                                }
                            }, RxUtils.errorConsumer(TAG));
                }
            }
        }
        // Reached whether or not the push check ran or the subscriber fired.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
        this.context = context;
        MLog.info(TAG, "MainActivityInterceptor init");
    }
}
