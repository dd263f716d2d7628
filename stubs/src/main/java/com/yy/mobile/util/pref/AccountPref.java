// Stand-in for the app's SDK: per-account preferences (one SharedPreferences file per uid).
package com.yy.mobile.util.pref;

import android.content.Context;

import com.yy.mobile.config.BasicConfig;

public class AccountPref extends YSharedPref {
    private AccountPref(Context context, long uid) {
        super(context.getSharedPreferences("AccountPref_" + uid, Context.MODE_PRIVATE));
    }

    public static AccountPref instance(long uid) {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            throw new IllegalStateException("BasicConfig has no app context");
        }
        return new AccountPref(context, uid);
    }
}
