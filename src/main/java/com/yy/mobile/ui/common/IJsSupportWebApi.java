package com.yy.mobile.ui.common;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

/**
 * What a page's JavaScript may change in the screen that shows it: the back button, the navigation
 * bar and its buttons, the title.
 */
public interface IJsSupportWebApi {

    void hideBackBtn();

    void showBackBtn();

    /**
     * json holds the page's settings as given; callback carries the result back to the page.
     */
    void setNavigationBar(String json, IApiModule.IJSCallback callback);

    void setNavigationRightButton(String json, IApiModule.IJSCallback callback);

    void showNobleRightButtonMore();

    void hideNobleRightButtonMore();

    void setNavigationBarTitle(String title);

    void setTitleWithBackground(String json, IApiModule.IJSCallback callback);

    void setNavigationBarAppearance(String json, IApiModule.IJSCallback callback);
}
