/*
 * Live-notification push switch. Its initial state comes from the setting core's stored push
 * status, where 0 means on. Toggling sends the matching status request and marks the push status
 * as changed on the core. An update reply with result 0 shows an on or off toast and reports the
 * new state to statistics.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.ISettingClient_onUpdatePushStatus_EventArgs;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.ui.setting.statistic.SettingStatistic;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.setting.ISettingCore;

public class MobPushSetting extends BooleanSettingModel {

    private EventBinder mEventBinder;

    @Override
    public void onCreate() {
        ICoreManagerBase.addClient(this);
    }

    @Override
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
    }

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set("直播通知");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                if (isCheck == null) return;

                // push status: 0 = on, 1 = off
                CoreFactory.getCore(ISettingCore.class).reqUpdatePushStatus(isCheck ? 0 : 1);
                // Runs after every non-null toggle, right after the request is sent.
                CoreFactory.getCore(ISettingCore.class).setPushChangeStatus(true);
            }
        });

        // Status 0 shows as on; any other value, for example 1, shows as off.
        data.isCheck().set(CoreFactory.getCore(ISettingCore.class).getPushStatus() == 0L);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onUpdatePushStatus(ISettingClient_onUpdatePushStatus_EventArgs msg) {
        long result = msg.getResult();
        long uid = msg.getUid();
        long status = msg.getStatus();
        MLog.info("MobPushSetting", "onUpdatePushStatus,result = %d , uid = %d , status = %d", result, uid, status);

        // A failed update shows no toast and leaves the switch as the user set it.
        if (result == 0) {
            if (status == 0L) {
                SingleToastUtil.showToast(R.string.str_setting_mobpush_on);
            } else {
                SingleToastUtil.showToast(R.string.str_setting_mobpush_off);
            }

            // Statistics receive 1 for on and 0 for off, the reverse of the server's coding.
            SettingStatistic.pushSwitch(status == 0L ? 1L : 0L);
        }
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new MobPushSetting$$EventBinder();
        }
        // The binder is created once and reused on later binds.
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
