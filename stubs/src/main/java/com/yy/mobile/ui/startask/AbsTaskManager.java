// Stand-in for the app's SDK: the live plug-in's task (reward) effects shown in a host screen's container.
package com.yy.mobile.ui.startask;

import android.content.Context;
import android.os.Bundle;
import android.widget.RelativeLayout;

public abstract class AbsTaskManager {
    public abstract void initTaskEffect(Context context, RelativeLayout container, Bundle extras);

    public abstract void setCurrentTag(String tag);

    public abstract void onResume();

    public abstract void onPause();

    public abstract void deInit();
}
