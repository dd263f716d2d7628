/*
 * Holds the pixel height of a blank spacer row, six dp by default.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.util.ScreenUtil

class ItemSpaceItem(
    var height: Int = ScreenUtil.getInstance().dip2px(6)
)
