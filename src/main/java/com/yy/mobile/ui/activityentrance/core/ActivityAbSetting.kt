/*
 * Gson model of one A/B setting, made of an id and an integer value. Keys absent from the JSON
 * keep their initial values.
 */
package com.yy.mobile.ui.activityentrance.core

import com.google.gson.annotations.SerializedName

class ActivityAbSetting {

    @SerializedName("abtestId")
    var abtestId: String = ""

    @SerializedName("abtestValue")
    var abtestValue: Int = -1

    override fun toString(): String {
        return "ActivityAbSetting(abtestId='$abtestId', abtestValue=$abtestValue)"
    }
}
