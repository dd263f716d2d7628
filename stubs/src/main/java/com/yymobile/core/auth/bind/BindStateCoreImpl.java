// Stand-in for the app's cores: the bind-state core without a server; queries get no answer.
package com.yymobile.core.auth.bind;

public class BindStateCoreImpl implements IBindStateCore {
    @Override
    public void queryBindState(long uid, int appId) {
    }
}
