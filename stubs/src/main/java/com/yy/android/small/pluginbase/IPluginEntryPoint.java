// Stand-in for the host's plug-in framework (Small): the entry point that the host calls on a plug-in.
package com.yy.android.small.pluginbase;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

public interface IPluginEntryPoint {
    void initialize(IPluginManager pluginManager);

    void mainEntry(Intent intent, Activity activity, ViewGroup parentView);

    void terminate(IPluginManager pluginManager);

    IPluginManager pluginManager();
}
