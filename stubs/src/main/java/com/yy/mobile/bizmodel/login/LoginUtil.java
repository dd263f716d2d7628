// Stand-in for the app's SDK: who is signed in. Sign-in is not rebuilt: logged out (uid 0) unless a caller logs in.
package com.yy.mobile.bizmodel.login;

import com.yy.mobile.model.action.UpdateCurrentAccountAction;
import com.yy.mobile.model.store.YCloudStore;

public class LoginUtil {
    private static volatile LoginStateType sState = LoginStateType.NotLogin;

    /** Signs the account in (a test or the host standing in for the sign-in service). */
    public static void login(Account account) {
        if (account == null || account.userId <= 0) {
            throw new IllegalArgumentException("account with a uid > 0 needed");
        }
        YCloudStore.INSTANCE.dispatch(new UpdateCurrentAccountAction(account));
        sState = LoginStateType.Logined;
    }

    public static void logout() {
        sState = LoginStateType.NotLogin;
        YCloudStore.INSTANCE.dispatch(new UpdateCurrentAccountAction(null));
    }

    /** Keeps the account but marks the connection lost. */
    public static void disconnect() {
        if (getCurrentAccount() != null) {
            sState = LoginStateType.Disconnect;
        }
    }

    public static LoginStateType getLoginState() {
        return sState;
    }

    public static boolean isLogined() {
        return sState == LoginStateType.Logined && getUid() > 0;
    }

    /** An account is signed in, connected or not. */
    public static boolean isDisconnectButHaveLogined() {
        return getUid() > 0;
    }

    public static Account getCurrentAccount() {
        return YCloudStore.INSTANCE.getState().getCurrentAccount();
    }

    /** The signed-in uid, 0 when logged out. */
    public static long getUid() {
        if (sState != LoginStateType.Logined && sState != LoginStateType.Disconnect) {
            return 0;
        }
        Account account = getCurrentAccount();
        return account == null ? 0 : account.userId;
    }

    public static ThirdType getThirdPartyLoginType() {
        Account account = getCurrentAccount();
        return account == null || account.thirdPartyType == null ? ThirdType.None : account.thirdPartyType;
    }
}
