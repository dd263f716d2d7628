// Stand-in for the app's cores: H5PushRegisterInfo, a web page's registration for the pushes of one business
// (parsed from the page's JSON; the callback and subscription are set by the app).
package com.yymobile.core.h5push;

import io.reactivex.disposables.Disposable;

public class H5PushRegisterInfo {
    public String biz;
    public transient IH5PushCallback h5PushCallback;
    public transient Disposable disposable;

    @Override
    public String toString() {
        return "H5PushRegisterInfo{biz=" + biz + "}";
    }
}
