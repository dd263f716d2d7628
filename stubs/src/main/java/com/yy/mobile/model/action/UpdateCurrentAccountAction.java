// Stand-in for the app's SDK: sets (or clears, with null) the current account of YCloudStore.
package com.yy.mobile.model.action;

import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.Action;

public class UpdateCurrentAccountAction implements Action<Void> {
    private final Account account;

    public UpdateCurrentAccountAction(Account account) {
        this.account = account;
    }

    public Account getAccount() {
        return account;
    }
}
