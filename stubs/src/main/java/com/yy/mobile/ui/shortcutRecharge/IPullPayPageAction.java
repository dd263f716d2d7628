// Stand-in for the app's SDK: opens the host's recharge page.
package com.yy.mobile.ui.shortcutRecharge;

import android.app.Activity;

public interface IPullPayPageAction {
    void toRechargeActivity(Activity activity, boolean fromLive);
}
