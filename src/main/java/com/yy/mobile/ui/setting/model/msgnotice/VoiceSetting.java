/*
 * Stores the sound switch as text under voice_switch in a disk cache at yymobile/notice_settings.
 * It reads the switch when the item is bound and writes it again on each change.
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

public class VoiceSetting extends BooleanSettingModel {
    private StringDiskCache mDiskCache;

    private boolean defaultValue() {
        // Besides giving the starting value, this assigns mDiskCache, which the change handler
        // needs; until then the handler returns without writing.
        mDiskCache = StringDiskCache.openCache(DiskCache.getCacheDir(BasicConfig.getInstance().getAppContext(),
                "yymobile" + File.separator + "notice_settings"), 1000);
        String raw = null;
        try {
            if (mDiskCache != null) {
                raw = mDiskCache.getRaw("voice_switch");
            }
        } catch (IOException ignore) {
            MLog.error("VoiceSetting", ignore.toString());
        }
        // Empty, missing or unreadable text gives on; otherwise Boolean.parseBoolean decides, so
        // "false" or any text other than true in any case gives off.
        return TextUtils.isEmpty(raw) || Boolean.parseBoolean(raw);
    }

    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        data.title().set("声音");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isChecked) {
                if (isChecked == null || mDiskCache == null) {
                    return;
                }
                // The old entry is cleared before the new text is put, so voice_switch holds only
                // the latest value.
                mDiskCache.clearCache("voice_switch");
                mDiskCache.putText("voice_switch", String.valueOf(isChecked));
            }
        });
        data.isCheck().set(defaultValue());
    }
}
