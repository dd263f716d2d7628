// Stand-in for the app's SDK: the title bar of the web view pages that other plug-ins open (a CommonTitleFragment).
package com.yy.mobile.ui.widget;

public class WebviewCommonTitleFragment extends CommonTitleFragment {

    public static WebviewCommonTitleFragment getInstance() {
        return new WebviewCommonTitleFragment();
    }
}
