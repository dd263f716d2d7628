// Stand-in for the app's SDK: the sign-in core (its impl here is LoginCoreImpl; sign-in itself is not rebuilt).
package com.yy.mobile.bizmodel.login;

import android.content.Context;

import com.yymobile.core.moment.MomentInfo;
import com.yymobile.core.user.UserInfo;

public interface ILoginCore {
    void toLoginFrom(Context context, String from);

    void toLogin(Context context, long topSid, long subSid);

    void toLogin(Context context, MomentInfo info);

    void toBindYYAccountActivityForResult(Context context, int requestCode);

    void login(String name, String passwordSha1, LoginType type, UserInfo.OnlineState state);

    void authInternalByCredit(long uid, String credit);

    void logout();

    boolean isTryAutoLogin();

    String getPassport();

    String getPasswdSha1(String password);

    long getAnoymousUid();

    Account getLastLoginAccount();
}
