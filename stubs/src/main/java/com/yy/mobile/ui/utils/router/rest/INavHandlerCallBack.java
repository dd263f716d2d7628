// Stand-in for the app's SDK: called by the host's router for a URL it was asked to open.
package com.yy.mobile.ui.utils.router.rest;

import android.app.Activity;

public interface INavHandlerCallBack {
    void onCallback(Activity context, String url, Object extras);
}
