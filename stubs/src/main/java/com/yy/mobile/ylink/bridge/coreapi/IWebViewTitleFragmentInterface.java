// Stand-in for the app's SDK: what the owner of a web page's title bar may set on it.
package com.yy.mobile.ylink.bridge.coreapi;

import android.view.View;

public interface IWebViewTitleFragmentInterface {
    void setTitleText(String title);

    void setBackBtnEnableState(boolean enable);

    void setBackListener(View.OnClickListener listener);
}
