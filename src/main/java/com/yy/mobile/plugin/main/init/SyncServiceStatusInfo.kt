/*
 * Gson model of the free-data sync reply, a code, success flag and message wrapping a nested Data
 * with the free value and expireSec.
 */
package com.yy.mobile.plugin.main.init

import com.google.gson.annotations.SerializedName

data class SyncServiceStatusInfo(
    @SerializedName("code")
    val code: Int,
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @SerializedName("free")
        val free: Int,
        @SerializedName("expireSec")
        val expireSec: Int
    )
}
