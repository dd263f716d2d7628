/*
 * Fetches one user's basic info or entertainment profile by uid and hands it to a listener. It
 * answers at once when the core cache holds the uid, and otherwise sends a request and waits for
 * the reply event. The requested uid and the listener references are fields overwritten by each
 * call, so a reply is delivered only if its uid equals the latest request. After a delivery the
 * handler removes itself from CoreManager. The profile path can show a progress dialog that is
 * dismissed when an answer arrives.
 */
package com.yy.mobile.ui.utils;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.ProgressDialog;
import com.yy.mobile.plugin.main.events.IProfileClient_onRequestProfile_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yymobile.core.CoreManager;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.user.UserInfo;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class PersonInfoHandler extends EmptyEventCompat {
    private static final String TAG = "PersonInfoHandler";

    /**
     * The constructor is private, so instances come from newInstance, and each new handler
     * registers itself with CoreManager as it is created.
     */
    private PersonInfoHandler() {
        CoreManager.addClient(this);
    }

    public static PersonInfoHandler newInstance() {
        return new PersonInfoHandler();
    }

    private UserInfo mUserInfo;
    /**
     * The listener is held weakly, so the handler does not keep it alive; if it is collected
     * before the reply arrives, the reply is logged and dropped.
     */
    private WeakReference<PersonInfoHandlerApi.UserInfoListener> mUserInfoListenerRef;
    private EntUserInfo mEntInfo;
    /**
     * The profile listener is held softly; if it has been collected, the reply skips delivery in
     * the same way.
     */
    private SoftReference<PersonInfoHandlerApi.EntInfoListener> mEntInfoListenerRef;
    /**
     * Set only when a loading dialog was shown, and read to dismiss it after a cache hit or any
     * profile reply.
     */
    private WeakReference<DialogManager> mDialogManagerRef;

    private EventBinder mEventBinder;

    /**
     * Shared by both request kinds: calling requestUserInfo after requestEntUserInfo changes the
     * uid that the pending profile reply is compared with.
     */
    private long mUid;

    public void requestEntUserInfo(long uid, PersonInfoHandlerApi.EntInfoListener entInfoListener) {
        requestEntUserInfo(null, false, uid, entInfoListener);
    }

    public void requestEntUserInfo(final DialogManager dialogLinkManager, final boolean showLoading, final long uid, final PersonInfoHandlerApi.EntInfoListener entInfoListener) {
        MLog.info(TAG, "requestEntUserInfo() called , uid : " + uid);
        if (showLoading && dialogLinkManager != null) {
            dialogLinkManager.showDialog(new ProgressDialog());
            mDialogManagerRef = new WeakReference<>(dialogLinkManager);
        }
        mUid = uid;
        mEntInfoListenerRef = new SoftReference<>(entInfoListener);
        // A cache hit answers synchronously through the passed listener; a miss sends
        // requestProfile and leaves the answer to onRequestProfile.
        mEntInfo = CoreManager.getCore(IProfileCore.class).getCachedProfileInfo(uid);


        if (mEntInfo == null) {
            CoreManager.getCore(IProfileCore.class).requestProfile(uid);
        } else {
            entInfoListener.onRetrieve(mEntInfo);
            // No event is awaited after a cache hit, so the client is removed and any dialog shown
            // above is dismissed right away.
            CoreManager.removeClient(this);
            DialogManager dialogManager=null;
            if (mDialogManagerRef != null) {
                dialogManager = mDialogManagerRef.get();
            }
            if (mDialogManagerRef != null && dialogManager != null) {
                dialogManager.dismissDialog();
            }
        }
    }

    public void requestUserInfo(long uid, PersonInfoHandlerApi.UserInfoListener userInfoListener) {
        MLog.info(TAG, "requestUserInfo() called , uid : " + uid);
        mUid = uid;
        mUserInfoListenerRef = new WeakReference<>(userInfoListener);
        mUserInfo = CoreManager.getUserCore().getCacheUserInfoByUid(uid);

        // Same cache-then-request flow as the profile path, but with no dialog; a miss waits for
        // onRequestDetailUserInfo.
        if (mUserInfo == null) {
            CoreManager.getUserCore().requestDetailUserInfo(uid, true);
        } else {
            MLog.info(TAG, "requestUserInfo() getDataFromCache");
            userInfoListener.onRetrieve(mUserInfo);
            CoreManager.removeClient(this);
        }
    }

    /**
     * Unpacks the bus event and forwards it to the overload that takes plain values.
     */
    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
        long userId = busEventArgs.getUserId();
        com.yymobile.core.user.UserInfo info = busEventArgs.getInfo();
        boolean isLocalData = busEventArgs.getIsLocalData();
        com.yymobile.core.CoreError error = busEventArgs.getError();
        onRequestDetailUserInfo(userId, info, isLocalData, error);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused, so repeated binds go through the same binder,
        // whose bindEvent ignores every call after the first.
        if(mEventBinder == null){mEventBinder = new PersonInfoHandler$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if(mEventBinder != null){
            mEventBinder.unBindEvent();
        }
    }

    /**
     * Delivers only when there is no error, info is present, info.userId equals mUid and the
     * listener is still reachable. For example, after requestUserInfo(100, l) an event for uid 200
     * is only logged, and removeClient is not called, so a later matching event can still be
     * delivered.
     */
    public void onRequestDetailUserInfo(long userId, com.yymobile.core.user.UserInfo info, boolean isLocalData, com.yymobile.core.CoreError error) {
        PersonInfoHandlerApi.UserInfoListener userInfoListener = null;
        if (mUserInfoListenerRef != null) {
            userInfoListener = mUserInfoListenerRef.get();
        }
        if (error == null && info != null && info.userId == mUid && mUserInfoListenerRef != null && userInfoListener != null) {
            MLog.info(TAG, "onRequestDetailUserInfo() : " + info.toString());
            userInfoListener.onRetrieve(info);
            CoreManager.removeClient(this);
        } else {
            MLog.info(TAG, "onRequestDetailUserInfo() : CoreError or uid not matches or info==null or mUserInfoListener == null");
        }
    }

    @BusEvent
    public void onRequestProfile(IProfileClient_onRequestProfile_EventArgs busEventArgs) {
        EntUserInfo info = busEventArgs.getInfo();
        onRequestProfile(info);
    }


    public void onRequestProfile(EntUserInfo info) {
        if (info != null && info.uid == mUid && mEntInfoListenerRef != null && mEntInfoListenerRef.get() != null) {
            MLog.info(TAG, "onRequestProfile() : " + info.toString());

            // Any throw from the listener is logged here, so removeClient and the dialog dismissal
            // below still run.
            try {
                mEntInfoListenerRef.get().onRetrieve(info);
            } catch (Throwable ex) {
                MLog.error(TAG, "Attempt to invoke interface method onRetrieve() on a null object reference!", ex);
            }

            CoreManager.removeClient(this);
        } else {
            MLog.info(TAG, "onRequestProfile() : uid not matches or info==null");
        }

        // The dialog is dismissed after every profile event, whether or not it matched.
        DialogManager dialogManager=null;
        if (mDialogManagerRef != null) {
            dialogManager = mDialogManagerRef.get();
        }
        if (mDialogManagerRef != null && dialogManager != null) {
            dialogManager.dismissDialog();
        }
    }



}
