/*
 * Exposes the small test-server flag through the app's YYStore and keeps SmallProxy's uid matched
 * to the logged-in user. setupSmall registers an EventObject1 with CoreManager; on binding it
 * wires its generated binder and pushes the current uid, and each later login-success event pushes
 * the new uid.
 */
package com.yy.mobile.plugin;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.baseapi.model.store.YYState;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.baseapi.model.store.action.YYState_UseSmallTestServerAction;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.small.SmallProxy;
import com.yymobile.core.CoreManager;

public class SmallInitializer extends EmptyEventCompat {
    public static void setUseTestServer(boolean isSet) {
        YYStore.INSTANCE.dispatch(new YYState_UseSmallTestServerAction(isSet));
    }

    public static boolean isUseTestServer() {
        // The cast assumes the store's state object is a YYState.
        return ((YYState) YYStore.INSTANCE.getState()).isUseSmallTestServer();
    }

    public static void setupSmall() {
        // keeps SmallProxy's uid in sync with the logged-in user
        CoreManager.addClient(new EventObject1());
    }

    static class EventObject1 extends EmptyEventCompat {
        private EventBinder mEventBinder;


        @Override
        public void onEventBind() {
            // The binder is created lazily and reused when the object is bound again after an
            // unbind.
            if (mEventBinder == null) {
                mEventBinder = new SmallInitializer$EventObject1$$EventBinder();
            }
            mEventBinder.bindEvent(this);
            super.onEventBind();

            // Seeds the uid for a session already logged in at bind time, alongside the
            // event-driven updates.
            if (LoginUtil.isLogined()) {
                SmallProxy.setUid(LoginUtil.getUid());
            }
        }

        @BusEvent
        public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs eventArgs) {
            long uid = eventArgs.getUid();
            SmallProxy.setUid(uid);
        }

        @Override
        public void onEventUnBind() {
            super.onEventUnBind();
            if (mEventBinder != null) {
                mEventBinder.unBindEvent();
            }

        }
    }
}
