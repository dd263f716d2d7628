// Stand-in for the app's SDK: a popup component shown with arguments and hidden without state loss.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

public class BasePopupComponent extends PopupComponent {
    /** Shows the popup (tagged with its class name) with the given arguments. */
    public void show(FragmentManager manager, Bundle data) {
        if (manager == null || isAdded()) {
            return;
        }
        if (data != null && !manager.isStateSaved()) {
            setArguments(data);
        }
        show(manager, getClass().getName());
    }

    public void hide() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
