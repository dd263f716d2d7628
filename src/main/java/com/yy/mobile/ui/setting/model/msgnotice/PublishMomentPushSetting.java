/*
 * Shows the moment push switch, which takes its starting state from ISettingCore and sends each
 * change back through it, along with a statistics event. onCreate calls the base onCreate,
 * registers the model as a core client and, for a logged-in user with no stored switch value in
 * the account preferences, asks IDontDisturbCore to query the server for that uid.
 */
package com.yy.mobile.ui.setting.model.msgnotice;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import com.duowan.mobile.main.feature.Feature;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.BooleanSettingItem;
import com.yy.mobile.ui.setting.item.Data;
import com.yy.mobile.ui.setting.model.BooleanSettingModel;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.AccountPref;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.setting.IDontDisturbCore;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import org.jetbrains.annotations.NotNull;

public class PublishMomentPushSetting extends BooleanSettingModel<Feature> {
    private static final String TAG = "PublishMomentPushSetting";
    private static final String PRE_SETTING_PUBLISH_MOMENT_SWITCH = "PRE_SETTING_PUBLISH_MOMENT_SWITCH";

    @Override
    public void onCreate() {
        super.onCreate();
        ICoreManagerBase.addClient(this);
        if (LoginUtil.isLogined()) {
            long uid = LoginUtil.getUid();
            // An absent key yields -1, which triggers the server query; any stored value of 0 or
            // more skips it.
            int isSwitchOpen = AccountPref.instance(uid).getInt(PRE_SETTING_PUBLISH_MOMENT_SWITCH, -1);
            //请求服务端最新的状态
            if (isSwitchOpen < 0) {
                CoreManager.getCore(IDontDisturbCore.class).queryDontDisturbStatus(uid);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void bindData(@NotNull BooleanSettingItem data) {
        data.title().set("主播动态推送");
        data.isCheck().get(new Data.BindData<Boolean>() {
            @SuppressLint("CheckResult")
            @Override
            public void get(@Nullable Boolean tempData) {
                // Logs at error level before the null check, so null values are logged too.
                MLog.error(TAG, "data的值为：" + tempData);
                if (tempData != null) {
                    // Each non-null change sends statistic 50025 with 0016 when switched on or
                    // 0017 when switched off, and then asks the core to update the push status.
                    if (tempData) {
                        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("50025", "0016");
                    } else {
                        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic("50025", "0017");
                    }
                    CoreFactory.getCore(ISettingCore.class).reqUpdateMomentPushStatus(tempData);
                }
            }
        });
        // The starting value is read from the core only after the change handler is in place.
        data.isCheck().set(CoreFactory.getCore(ISettingCore.class).getMomentPushStatus());
    }
}
