/*
 * Gson-mapped fields shared by the tab's top-level modules; subclasses add their own payloads.
 */
package com.yy.mobile.ui.interact.bean

import com.google.gson.annotations.SerializedName
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.stag.lib.UseStag

/**
 * 亮点tab包含的各一级模块的通用字段
 */
@UseStag
open class BaseInteractInfo {
    @SerializedName("id")
    var id: Int = 0

    @SerializedName("type")
    var type: Int = 0

    @SerializedName("name")
    var name: String = ""

    @SerializedName("url")
    var url: String = ""

    @SerializedName("showHead")
    var showHead: Int = 0

    override fun toString(): String {
        return "BaseInteractInfo(id=$id, type=$type, name='$name', url='$url', showHead=$showHead)"
    }

    /**
     * Wraps this object as the data of a single ItemTypeData keyed by its type and returns a
     * one-item list. Subclasses can override this method to produce several items.
     */
    open fun convertData(): List<ItemTypeData<*>> {
        val convertData = ItemTypeData(type)
        convertData.data = this
        return mutableListOf(convertData)
    }
}
