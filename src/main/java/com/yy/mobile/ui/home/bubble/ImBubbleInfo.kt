package com.yy.mobile.ui.home.bubble

data class ImBubbleInfo(var msgType: Int, var msgNums: Int)
{
    val IM_BUBBLE_ATTENTION = 1
    val IM_BUBBLE_PK = 2
    val IM_BUBBLE_COMMENT = 3
    val IM_BUBBLE_LIKE = 4
}
