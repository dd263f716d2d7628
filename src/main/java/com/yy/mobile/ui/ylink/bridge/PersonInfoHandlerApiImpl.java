/*
 * Forwards person-info requests, by uid with optional dialog settings, to the handler returned by
 * PersonInfoHandler.newInstance() on each call. Results reach the caller only through the
 * EntInfoListener or UserInfoListener it supplies; this class keeps nothing between calls.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager;
import com.yy.mobile.ui.utils.PersonInfoHandler;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;

public class PersonInfoHandlerApiImpl extends PersonInfoHandlerApi {

    public void requestEntUserInfo(DialogManager dialogManager, boolean isShowExquisitePerson, long uid, EntInfoListener listener) {
        PersonInfoHandler.newInstance().requestEntUserInfo(dialogManager, isShowExquisitePerson, uid, listener);
    }

    public void requestEntUserInfo(long uid, EntInfoListener l) {
        PersonInfoHandler.newInstance().requestEntUserInfo(uid, l);
    }

    public void requestUserInfo(long uid, UserInfoListener l) {
        PersonInfoHandler.newInstance().requestUserInfo(uid, l);
    }
}
