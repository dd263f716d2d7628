// Stand-in for the app's SDK: remembers how the user logged in before the bind-mobile page (for its statistics).
package com.yy.mobile.login

object LgnBindMobLoginTypeStore {
    @Volatile
    private var loginType: String = ""

    fun getLoginType(): String = loginType

    fun setLoginType(type: String?) {
        loginType = type ?: ""
    }
}
