/*
 * Settings-menu model for the real-name verification entry. On creation it registers itself as a
 * core client and requests both the current user's verification status and the phone-bind state.
 * It unregisters on destruction and is enabled only while LoginUtil reports a login.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.setting.item.NaviSettingItem;
import com.yy.mobile.ui.setting.model.NaviSettingModel;
import com.yymobile.core.CoreManager;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.user.IUserInfoCore;

public class AuthSetting extends NaviSettingModel {

    public static final String ID = "AuthSetting";
    public static final String YY_PHONE_BIND_STATE_URL = "https://order.host.example/order/mobile/getAuthApplyCapable.action";

    @Override
    public void onCreate() {
        // Registration comes first and is undone only in onDestroy, so every onCreate needs a
        // matching onDestroy.
        ICoreManagerBase.addClient(this);
        CoreManager.getCore(IUserInfoCore.class).requestRealNameVerifyStatus(LoginUtil.getUid());
        CoreManager.getCore(IProfileCore.class).reqPhoneBindState(YY_PHONE_BIND_STATE_URL);
    }

    @Override
    public void onDestroy() {
        ICoreManagerBase.removeClient(this);
    }

    @Override
    public boolean enable() {
        return LoginUtil.isLogined();
    }

    @Override
    protected void bindData(NaviSettingItem data) {
        data.setId(ID);
        data.title().set("实名认证");
    }

}
