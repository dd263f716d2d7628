// Stand-in for the app's SDK: per-app variations of the JS web page.
package com.yy.mobile.main.common;

public interface IJsSupportWebPageDiversity {
    boolean needHandleStatusBar();
}
