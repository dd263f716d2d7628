/*
 * On/off switch for do-not-disturb mode, for logged-in users. Its state comes from a per-account
 * preference when one is stored; otherwise onCreate sends a server query, and the query reply sets
 * the switch. Toggling the switch sends an update to the do-not-disturb core. The update reply
 * either sets the switch back to off with a toast, or saves the new value to the preference and
 * reports it to statistics. Both bus handlers write to data, so they need bindView to have built
 * it.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onQueryDontDisturbStatus_EventArgs;
import com.yy.mobile.plugin.main.events.IDontDisturbClient_onSetDontDisturbResult_EventArgs;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.ui.setting.statistic.SettingStatistic;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.pref.AccountPref;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.setting.IDontDisturbCore;

public class DisturbSetting extends BooleanSettingModel<Feature> {

    /**
     * Preference key holding 1 for on and 0 for off; a missing key reads as -1.
     */
    public static final String PRE_SETTING_DONT_DISTURB_SWITCH = "PRE_SETTING_DONT_DISTURB_SWITCH";
    private EventBinder mEventBinder;

    @Override
    public void onCreate() {
        ICoreManagerBase.addClient(this);

        if (LoginUtil.isLogined()) {
            final long currentUid = LoginUtil.getUid();
            // Only when no value is stored (-1) is the server queried.
            int isClosed = AccountPref.instance(currentUid).getInt(PRE_SETTING_DONT_DISTURB_SWITCH, -1);
            if (isClosed < 0) {
                CoreManager.getCore(IDontDisturbCore.class).queryDontDisturbStatus(currentUid);
            }
        }
    }

    @Override
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
    }

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onQueryDontDisturbStatus(IDontDisturbClient_onQueryDontDisturbStatus_EventArgs msg) {
        long result = msg.getResult();
        boolean isOpen = msg.getEnable();
        // The switch is on only when the query succeeded (result 0) and the server reports
        // enabled; a failed query shows it as off.
        data.isCheck().set(result == 0 && isOpen);
    }

    @BusEvent(busType = 1, busName = "plugin_main")
    public void onSetDontDisturbResult(IDontDisturbClient_onSetDontDisturbResult_EventArgs msg) {
        long result = msg.getResult();
        // Any nonzero result counts as failure: the user sees a toast and the switch is set to
        // off.
        if (result != 0) {
            SingleToastUtil.showToast("设置免打扰失败，请重试。");
            data.isCheck().set(false);
        } else {
            // Reads the switch's last value; null counts as off, so a cached true stores 1 and a
            // null stores 0.
            Boolean isCheck = data.isCheck().getCache();
            AccountPref.instance(LoginUtil.getUid()).putInt(PRE_SETTING_DONT_DISTURB_SWITCH,
                    isCheck != null && isCheck ? 1 : 0);
            SettingStatistic.dontDisturbSwitch(isCheck != null && isCheck ? 1 : 0);
        }
    }

    @Override
    protected void bindData(@NonNull BooleanSettingItem data) {
        data.title().set("免打扰模式");

        data.isCheck().get(new Data.BindData<Boolean>() {
            @Override
            public void get(@Nullable Boolean isCheck) {
                // Null means no value yet, so nothing is sent; otherwise true sends 1 and false
                // sends 0.
                if (isCheck == null) return;
                ((IDontDisturbCore) CoreManager.getCore(IDontDisturbCore.class)).updateDontDisturbSetting(isCheck
                        ? 1 : 0);
            }
        });

        // A missing value (-1) is left unset until the query reply arrives.
        if (LoginUtil.isLogined()) {
            final long currentUid = LoginUtil.getUid();
            int isClosed = AccountPref.instance(currentUid).getInt(PRE_SETTING_DONT_DISTURB_SWITCH, -1);
            if (isClosed >= 0) {
                data.isCheck().set(isClosed == 1);
            }
        }
    }

    @Override
    public void onEventBind() {
        // The base binding runs first, before this class's own bus binder.
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new DisturbSetting$$EventBinder();
        }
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
