/*
 * Holds one flow-layout item: a url and a verify value defaulting to 0.
 */
package com.yy.mobile.ui.home.looking.entity

data class LookingFlowLayoutEntity(
    var url: String = "",
    var verify: Int = 0
)
