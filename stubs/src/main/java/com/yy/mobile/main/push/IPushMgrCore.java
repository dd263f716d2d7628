// Stand-in for the app's SDK: the host's push service.
package com.yy.mobile.main.push;

import android.content.Context;

public interface IPushMgrCore {
    boolean isPushRunning(Context context);
}
