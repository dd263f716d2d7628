/*
 * Stores the vibration switch as text in a disk cache under yymobile/notice_settings. It reads the
 * switch when the item is bound and rewrites two entries on every change.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.yy.mobile.cache.StringDiskCache;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.DiskCache;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public class VibrateSetting extends BooleanSettingModel {
    private static final String TAG = "VibrateSetting";
    private StringDiskCache mDiskCache;

    private boolean defaultValue() {
        // Opening the cache here also sets mDiskCache for the change handler. bindData calls this
        // before setting the switch, so the field is assigned before any change is written.
        mDiskCache = StringDiskCache.openCache(DiskCache.getCacheDir(BasicConfig.getInstance().getAppContext(),
                "yymobile" + File.separator + "notice_settings"), 1000);
        String raw = null;
        try {
            if (mDiskCache != null) {
                raw = mDiskCache.getRaw("vibrate_switch");
            }
        } catch (IOException ignore) {
            MLog.error(TAG, ignore);
        }
        // A missing, empty or unreadable entry means on. Otherwise only text that parses as true,
        // such as true or TRUE, gives on, and false or any other text gives off.
        return TextUtils.isEmpty(raw) || Boolean.parseBoolean(raw);
    }

    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        data.title().set("振动");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isChecked) {
                if (mDiskCache == null || isChecked == null) {
                    return;
                }
                // Each change writes the same value to vibrate_switch and inner_vibrate_switch,
                // clearing each entry before putting the new text.
                mDiskCache.clearCache("vibrate_switch");
                mDiskCache.putText("vibrate_switch", String.valueOf(isChecked));
                mDiskCache.clearCache("inner_vibrate_switch");
                mDiskCache.putText("inner_vibrate_switch", String.valueOf(isChecked));
            }
        });
        data.isCheck().set(defaultValue());
    }
}
