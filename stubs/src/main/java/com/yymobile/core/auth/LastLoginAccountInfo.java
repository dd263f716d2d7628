// Stand-in for the app's cores: LastLoginAccountInfo, the account record kept for the next sign-in.
package com.yymobile.core.auth;

import com.yy.mobile.bizmodel.login.Account;

public class LastLoginAccountInfo {
    public final Account account;

    public LastLoginAccountInfo(Account account) {
        this.account = account;
    }
}
