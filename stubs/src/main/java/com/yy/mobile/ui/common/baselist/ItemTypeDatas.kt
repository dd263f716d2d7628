// Stand-in for the app's SDK: lets Kotlin write `ItemTypeData(type)` for a module whose data is set later.
package com.yy.mobile.ui.common.baselist

fun ItemTypeData(moduleType: Int): ItemTypeData<Any?> = ItemTypeData<Any?>(moduleType)
