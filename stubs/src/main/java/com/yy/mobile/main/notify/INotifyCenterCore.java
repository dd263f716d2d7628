// Stand-in for the app's SDK: the host's push notification center.
package com.yy.mobile.main.notify;

import android.content.Context;

public interface INotifyCenterCore {
    void initNotify(Context context);

    void sendOrderedBroadcast(long topSid, long subSid);
}
