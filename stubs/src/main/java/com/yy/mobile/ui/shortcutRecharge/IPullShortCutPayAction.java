// Stand-in for the app's SDK: the host's quick recharge popups.
package com.yy.mobile.ui.shortcutRecharge;

import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

public interface IPullShortCutPayAction {
    void pullAutoRenewalPopComponent(FragmentManager fragmentManager, JSONObject params);

    void pullShortCutRechargePopComponent(FragmentManager fragmentManager, int type, int source, int balance,
                                          JSONObject params);
}
