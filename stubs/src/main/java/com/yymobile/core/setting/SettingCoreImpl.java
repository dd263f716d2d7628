// Stand-in for the app's cores: the settings core: keeps the switches callers set and answers from them (the server copy is not reached);
// cleaning the cache empties the app's cache folder and tells the plug-in (onCleanCacheSuccess). It also implements ISettingCoreEx.
package com.yymobile.core.setting;

import android.content.Context;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.events.ISettingClient_onCleanCacheSuccess_EventArgs;
import com.yymobile.core.mobilelive.AnchorAuthParam;
import java.io.File;

/**
 * Push, moment-push and page-back values only live in volatile fields set by callers, and the
 * query, anchor and cache-shrink methods have empty bodies, so nothing answers them.
 */
public class SettingCoreImpl implements ISettingCore, ISettingCoreEx {
    private volatile int mPushStatus;
    private volatile boolean mPushChanged;
    private volatile Boolean mMomentPushStatus = Boolean.TRUE;
    private volatile String[] mPageBackMode;

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    @Override
    public void anchorSimpleAuth(AnchorAuthParam param) {
    }

    @Override
    public void requestQrCode(long sid) {
    }

    @Override
    public int getPushStatus() {
        return mPushStatus;
    }

    @Override
    public void reqQueryPushStatus(long uid) {
    }

    @Override
    public void reqUpdatePushStatus(int status) {
        mPushStatus = status;
    }

    @Override
    public void setPushChangeStatus(boolean changed) {
        mPushChanged = changed;
    }

    @Override
    public Boolean getMomentPushStatus() {
        return mMomentPushStatus;
    }

    @Override
    public void reqQueryMomentPushStatus(long uid) {
    }

    @Override
    public void reqUpdateMomentPushStatus(Boolean open) {
        if (open != null) {
            mMomentPushStatus = open;
        }
    }

    @Override
    public void setPageBackMode(String mode, String lastLayerUrl, String realHomeUrl) {
        mPageBackMode = new String[]{mode, lastLayerUrl, realHomeUrl};
    }

    @Override
    public void delayCacheShrink() {
    }

    @Override
    public void cleanCache() {
        Context context = BasicConfig.getInstance().getAppContext();
        if (context != null) {
            deleteChildren(context.getCacheDir());
        }
        // The success event is posted even when there is no context and nothing was deleted.
        PluginBus.INSTANCE.get().post(new ISettingClient_onCleanCacheSuccess_EventArgs());
    }
}
