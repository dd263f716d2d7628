// Stand-in for the app's SDK: base of the screens on which the app-update prompt may be shown.
package com.yy.mobile.plugin.homeapi.ui.home;

import com.yy.mobile.ui.BaseActivity;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.update.IUpdateCore;
import com.yymobile.core.update.UpdateRequest;

public class UpdateActivity extends BaseActivity {
    /** Asks the update core for a check that the user started. */
    protected void checkUpdate() {
        IUpdateCore core = CoreFactory.getCore(IUpdateCore.class);
        if (core != null) {
            core.update(UpdateRequest.ManualCheck, true);
        }
    }
}
