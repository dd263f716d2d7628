/*
 * Implements the activity-level bridge by forwarding login-prompt requests to the ILoginPromptCore
 * from CoreFactory, and termination to CoreManager. Each login method looks the core up on every
 * call and does nothing when the lookup returns null, so the caller gets no sign that no dialog
 * appeared.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.login.ILoginPromptCore;
import com.yy.mobile.login.LoginEntranceType;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;

public class BaseActivityApiImpl extends BaseActivityApi {
    private final static String TAG = "BaseActivityApiImpl";

    public void onTerminate()
    {
        CoreManager.onTerminate();
    }

    @Override
    public void showLoginDialog(Activity context) {
        ILoginPromptCore loginPromptCore = CoreFactory.getCore(ILoginPromptCore.class);
        if (loginPromptCore != null) {
            loginPromptCore.showLoginDialog(context);
        }
    }

    /**
     * Both this overload and showLoginDialogWithCode take (Activity, String); here the string is a
     * title and goes to showLoginDialogByTitle.
     */
    public void showLoginDialog(Activity context, String title) {
        ILoginPromptCore loginPromptCore = CoreFactory.getCore(ILoginPromptCore.class);
        if (loginPromptCore != null) {
            loginPromptCore.showLoginDialogByTitle(context, title);
        }
    }

    /**
     * Here the string is a response code and goes to the core's two-argument showLoginDialog.
     */
    public void showLoginDialogWithCode(Activity context, String msgRspCode) {
        ILoginPromptCore loginPromptCore = CoreFactory.getCore(ILoginPromptCore.class);
        if (loginPromptCore != null) {
            loginPromptCore.showLoginDialog(context, msgRspCode);
        }
    }

    /**
     * Message and entrance type pass unchanged to the core's three-argument call.
     */
    public void showLoginDialog(Activity loginActivity, String message, LoginEntranceType type) {
        ILoginPromptCore loginPromptCore = CoreFactory.getCore(ILoginPromptCore.class);
        if (loginPromptCore != null) {
            loginPromptCore.showLoginDialog(loginActivity, message, type);
        }
    }
}
