/*
 * Banner module whose banners come from the JSON "data" array; toString omits the inherited
 * fields.
 */
package com.yy.mobile.ui.interact.bean

import com.google.gson.annotations.SerializedName

class InteractBannerInfo : BaseInteractInfo() {
    @SerializedName("data")
    var banners = mutableListOf<InteractBanner>()

    override fun toString(): String {
        return "InteractBannerInfo(banners=$banners)"
    }
}
