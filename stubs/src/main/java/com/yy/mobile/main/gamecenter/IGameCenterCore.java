// Stand-in for the app's SDK: opens the host's game center plug-in.
package com.yy.mobile.main.gamecenter;

import android.content.Context;

public interface IGameCenterCore {
    void startPlugin(Context context);

    void startPlugin(Context context, String title, String url);

    void startPluginFromActivityHelper(Context context, String from);
}
