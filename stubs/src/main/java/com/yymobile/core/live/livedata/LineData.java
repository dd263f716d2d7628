// Stand-in for the app's cores: LineData, one row of a live list: its module type and the row's data.
package com.yymobile.core.live.livedata;

public class LineData {
    /** A row holding a DoubleItemInfo. */
    public static final int MODULE_DOUBLE_LIVE = 1005;

    public int moduleType;
    public Object data;
}
