// Stand-in for the app's SDK: the host bridge API PersonInfoHandlerApi (implemented by the plug-in, looked up through CoreApiManager).
package com.yy.mobile.ylink.bridge.coreapi;

import com.yy.mobile.plugin.homepage.ui.utils.dialog.DialogManager;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

public abstract class PersonInfoHandlerApi extends BaseApi {
    public abstract void requestEntUserInfo(DialogManager dialogManager, boolean isShowExquisitePerson, long uid, EntInfoListener listener);
    public abstract void requestEntUserInfo(long uid, EntInfoListener l);
    public abstract void requestUserInfo(long uid, UserInfoListener l);

    public interface EntInfoListener {
        void onRetrieve(EntUserInfo info);
    }

    public interface UserInfoListener {
        void onRetrieve(UserInfo info);
    }
}
