// Stand-in for the app's cores: IH5PushCallback, gets the server pushes a web page registered for.
package com.yymobile.core.h5push;

public interface IH5PushCallback {
    void onReceiveH5RegisteredPush(H5PushResult result);
}
