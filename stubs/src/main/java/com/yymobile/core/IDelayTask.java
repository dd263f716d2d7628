// Stand-in for the app's cores: IDelayTask, the delayed start-up work core (the plug-in's DelayTaskImpl implements it).
package com.yymobile.core;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

public interface IDelayTask {
    void dispatcher(Activity activity, Intent intent, ViewGroup parentView);
}
