// Stand-in for the app's SDK: a device id made once and kept in the app's preferences.
package com.yy.mobile.guid;

import android.content.Context;
import android.content.SharedPreferences;

import com.yy.mobile.config.BasicConfig;

import java.util.UUID;

public class GuidFactory {
    private static final GuidFactory INSTANCE = new GuidFactory();
    private volatile String mGuid;

    public static GuidFactory getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (mGuid != null) {
            return;
        }
        Context context = BasicConfig.getInstance().getAppContext();
        if (context == null) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("guid", Context.MODE_PRIVATE);
        String guid = sp.getString("guid", null);
        if (guid == null) {
            guid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("guid", guid).apply();
        }
        mGuid = guid;
    }

    public String getGuid() {
        init();
        return mGuid == null ? "" : mGuid;
    }
}
