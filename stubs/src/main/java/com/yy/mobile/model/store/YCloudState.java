// Stand-in for the app's SDK: the state YCloudStore keeps (the current account).
package com.yy.mobile.model.store;

import com.yy.mobile.bizmodel.login.Account;

public final class YCloudState {
    private final Account currentAccount;

    public YCloudState(Account currentAccount) {
        this.currentAccount = currentAccount;
    }

    public Account getCurrentAccount() {
        return currentAccount;
    }
}
