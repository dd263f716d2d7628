/*
 * Declares the host actions a JS channel can request, such as leaving the web page, opening a URL
 * in a browser, alert dialogs and login, each returning a boolean.
 */
package com.yy.mobile.ui.utils.js.bridge;

import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.ChannelModule;

public interface IApiChannelCallBack {
    boolean finishWebActivity();

    boolean gotoBrowser(String url);

    boolean handleNavRestUrl(String url) throws RestAPINotSupportException;

    boolean showAlertDialog(String title, String message, String positiveText, String negativeText, ChannelModule.IAlertDialogCallBack callBack);

    boolean toLogin(boolean backToWeb, boolean force);

    boolean toMainActivity();
}
