// Stand-in for the app's SDK: the sign-in core without a sign-in service: nothing signs in by itself,
// login requests only log and leave the user logged out, logout signs out and tells the bus (IAuthClient.onLogout).
package com.yy.mobile.bizmodel.login;

import android.content.Context;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.util.MD5Utils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.moment.MomentInfo;
import com.yymobile.core.user.UserInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class LoginCoreImpl implements ILoginCore {
    private static final String TAG = "LoginCoreImpl";
    private volatile Account mLastLogin;

    @Override
    public void toLoginFrom(Context context, String from) {
        MLog.info(TAG, "login page asked from %s; there is no sign-in service", from);
    }

    @Override
    public void toLogin(Context context, long topSid, long subSid) {
        MLog.info(TAG, "login page asked for channel %d/%d; there is no sign-in service", topSid, subSid);
    }

    @Override
    public void toLogin(Context context, MomentInfo info) {
        MLog.info(TAG, "login page asked for a moment; there is no sign-in service");
    }

    @Override
    public void toBindYYAccountActivityForResult(Context context, int requestCode) {
        MLog.info(TAG, "account binding asked (%d); there is no sign-in service", requestCode);
    }

    @Override
    public void login(String name, String passwordSha1, LoginType type, UserInfo.OnlineState state) {
        MLog.info(TAG, "login of %s refused: there is no sign-in service", name);
    }

    @Override
    public void authInternalByCredit(long uid, String credit) {
        MLog.info(TAG, "credit login of %d refused: there is no sign-in service", uid);
    }

    @Override
    public void logout() {
        Account current = LoginUtil.getCurrentAccount();
        if (current != null) {
            mLastLogin = current;
        }
        LoginUtil.logout();
        RxBus.getDefault().post(new IAuthClient_onLogout_EventArgs());
    }

    @Override
    public boolean isTryAutoLogin() {
        return false;
    }

    @Override
    public String getPassport() {
        Account account = LoginUtil.getCurrentAccount();
        return account == null ? "" : account.passport;
    }

    @Override
    public String getPasswdSha1(String password) {
        if (password == null) {
            return "";
        }
        try {
            byte[] d = MessageDigest.getInstance("SHA-1").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return MD5Utils.getMD5String(password);
        }
    }

    @Override
    public long getAnoymousUid() {
        return 0;
    }

    /** The current account, else the last one signed out, else an empty one (uid 0). */
    @Override
    public Account getLastLoginAccount() {
        Account current = LoginUtil.getCurrentAccount();
        if (current != null) {
            return current;
        }
        Account last = mLastLogin;
        return last != null ? last : new Account.Builder().build();
    }
}
