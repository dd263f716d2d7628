// Stand-in for the app's SDK: which system bars ImmersionBar hides.
package com.yy.immersion;

public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR, FLAG_HIDE_SMART_BAR_ONLY
}
