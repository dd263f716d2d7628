// Stand-in for the app's SDK: base of the plug-in's URL handlers; the router sets the param, then runs it.
package com.yy.mobile.ui.utils.rest.base;

public abstract class NavRestApi implements IRestApiEx {
    private INavParam param;

    @Override
    public void setParam(INavParam param) {
        this.param = param;
    }

    @Override
    public INavParam getParam() {
        return param;
    }
}
