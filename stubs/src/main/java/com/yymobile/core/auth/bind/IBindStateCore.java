// Stand-in for the app's cores: IBindStateCore, asks which third-party accounts are bound (server side).
package com.yymobile.core.auth.bind;

public interface IBindStateCore {
    void queryBindState(long uid, int appId);
}
