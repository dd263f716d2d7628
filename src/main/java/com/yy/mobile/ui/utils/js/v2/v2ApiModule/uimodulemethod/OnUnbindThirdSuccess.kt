/*
 * Clears the third-party link from the current account when web content reports that an unbind
 * succeeded. The account is copied with third-party type None and an empty token. The copy is
 * saved as the last-login record in the auth database, then dispatched to YCloudStore as the
 * current account. With no current account, it logs an error and changes nothing.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.yy.mobile.bizmodel.login.Account
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.bizmodel.login.ThirdType
import com.yy.mobile.model.action.UpdateCurrentAccountAction
import com.yy.mobile.model.store.YCloudStore
import com.yy.mobile.util.log.MLog
import com.yymobile.core.auth.AccountConverter
import com.yymobile.core.auth.IAuthDbCore
import com.yymobile.core.db.DbAuth

class OnUnbindThirdSuccess {

    companion object{
        const val TAG = "OnUnbindThirdSuccess"
        const val description = "通知解绑手机成功"
    }

    @JsMethod(
        module = "ui",
        methodName = "thirdUnbindMobileSuccess",
        description = description,
    )
    open fun invoke(){
        afterUnbindProcessing()
    }


    private fun afterUnbindProcessing(){
        val currentAccount = LoginUtil.getCurrentAccount()
        if (currentAccount == null) {
            MLog.error(TAG, "OnUnbindThirdSuccess, but getCurrentAccount returns null.")
            return
        }
        MLog.info(TAG, "CurrentAccount is: $currentAccount")

        // Building from the current account keeps all its other fields; only the third-party type
        // and token change.
        val newAccount = Account.Builder(currentAccount)
            .setThirdPartyType(ThirdType.None)
            .setThirdPartyToken("")
            .build()

        // The database is written before the store dispatch, and both receive the same new
        // account.
        DbAuth.getDb(IAuthDbCore::class.java)
            .updateLastLoginAccount(AccountConverter.toLastLoginAccountInfo(newAccount))
        YCloudStore.dispatch(UpdateCurrentAccountAction(newAccount))
    }

}
