/*
 * Gson-mapped banner entry whose JSON key "url" is read into actionUrl, not into a field named
 * url; toString prints all four fields.
 */
package com.yy.mobile.ui.interact.bean

import com.google.gson.annotations.SerializedName
import com.yy.stag.lib.UseStag

@UseStag
class InteractBanner {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("url")
    var actionUrl: String = ""

    @SerializedName("picUrl")
    var picUrl: String = ""
    override fun toString(): String {
        return "InteractBanner(id=$id, name='$name', actionUrl='$actionUrl', picUrl='$picUrl')"
    }
}
