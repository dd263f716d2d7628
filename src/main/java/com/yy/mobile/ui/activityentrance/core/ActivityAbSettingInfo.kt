/*
 * Gson wrapper that maps the JSON key data to a list of ActivityAbSetting entries.
 */
package com.yy.mobile.ui.activityentrance.core

import com.google.gson.annotations.SerializedName

class ActivityAbSettingInfo {

    @SerializedName("data")
    var abSettingInfo: List<ActivityAbSetting> = arrayListOf()

}
