// Stand-in for the app's SDK: result of sharing to one platform.
package com.yy.mobile.share;

import java.util.HashMap;

public interface BasePlatformActionListener {
    void onComplete(BasePlatform platform, int action, HashMap<String, Object> res);

    void onError(BasePlatform platform, int action, Throwable t);

    void onCancel(BasePlatform platform, int action);
}
