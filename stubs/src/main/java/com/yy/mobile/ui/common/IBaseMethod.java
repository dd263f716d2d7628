// Stand-in for the app's SDK: the set-up steps a screen runs in order (find views, set listeners, load).
package com.yy.mobile.ui.common;

public interface IBaseMethod {

    void injectView();

    void setListener();

    void init();
}
