// Stand-in for the app's SDK: one REST-style URL handler (authority and path pattern, '*' matches one segment).
package com.yy.mobile.ui.utils.rest.base;

public interface IRestApiEx extends Runnable {
    String getAuthority();

    String getPath();

    void setParam(INavParam param);

    INavParam getParam();
}
