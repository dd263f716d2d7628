/*
 * Holds an integer switch and a base url, and turns the url into a jump link carrying the
 * logged-in user's login details. getCurrentUrl gathers the web token, app id and uid, then passes
 * them to getJumpUrl, which appends them as query parameters.
 */
package com.yy.mobile.config

import android.net.Uri
import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import com.yy.mobile.baseapi.AppidPlatform
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.sdkwrapper.login.LoginProtocol
import com.yy.mobile.util.log.MLog

@BssConfig(name = "DeleteAccountConf", bssCode = "mobyy-base")
public data class DeleteAccountConfig(
    @BssValue(property = "DeleteAccountConfig", key = "switch")
    var tSwitch: Int = 0,
    @BssValue(property = "DeleteAccountConfig", key = "url")
    var url: String? = null
) {

    /**
     * Only exactly 1 opens it; the default 0 and any other value, such as 2 or -1, count as
     * closed.
     */
    public fun isOpen(): Boolean {
        return tSwitch == 1
    }

    /**
     * Returns null for a null or empty url; otherwise it appends seven query parameters in this
     * order, ending with endType=and, and the builder encodes each value.
     */
    public fun getJumpUrl(appId: String, yyUid: String, ticket: String, ticketType: String, ticketAppId: String): String? {
        return if (url.isNullOrEmpty()) {
            null
        } else {
            Uri.parse(url)
                .buildUpon()
                .appendQueryParameter("appid", appId)
                .appendQueryParameter("yyuid", yyUid)
                .appendQueryParameter("ticket", ticket)
                .appendQueryParameter("ticketType", ticketType)
                .appendQueryParameter("ticketAppid", ticketAppId)
                .appendQueryParameter("endType", "and")
                .toString()
        }
    }

    public fun getCurrentUrl(): String? {
        val loginProtocol = LoginProtocol.Factory.get()

        val ticket = loginProtocol.webToken
        var result: String?

        val ticketType = "0"
        val ticketAppId = "5060"
        // Any exception while getting the app id or uid, or while building the link, is logged and
        // yields null instead of propagating.
        try {
            val appId = AppidPlatform.getAppId()
            val uid = LoginUtil.getUid().toString()
            result = getJumpUrl(appId, uid, ticket, ticketType, ticketAppId)
        } catch (e: Exception) {
            result = null
            MLog.error("DeleteAccountConfig", e)
        }

        return result
    }
}
