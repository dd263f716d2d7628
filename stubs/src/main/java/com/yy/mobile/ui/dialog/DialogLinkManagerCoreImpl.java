// Stand-in for the app's cores: the IDialogLinkManagerCore, one dialog manager per current activity.
package com.yy.mobile.ui.dialog;

import android.app.Activity;

import com.yy.mobile.util.activity.YYActivityManager;

public class DialogLinkManagerCoreImpl implements IDialogLinkManagerCore {

    private DialogLinkManager manager;

    @Override
    public synchronized DialogLinkManager getDialogLinkManager() {
        Activity activity = YYActivityManager.INSTANCE.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        if (manager == null || manager.getContext() != activity) {
            manager = new DialogLinkManager(activity);
        }
        return manager;
    }
}
