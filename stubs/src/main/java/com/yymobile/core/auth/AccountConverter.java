// Stand-in for the app's cores: AccountConverter, turns the current account into its last-login record.
package com.yymobile.core.auth;

import com.yy.mobile.bizmodel.login.Account;

public class AccountConverter {
    public static LastLoginAccountInfo toLastLoginAccountInfo(Account account) {
        return account == null ? null : new LastLoginAccountInfo(account);
    }
}
