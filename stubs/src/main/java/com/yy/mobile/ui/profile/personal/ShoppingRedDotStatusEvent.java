// Stand-in for the app's personal center: the bus event it posts when the shopping entry's red dot changes.
package com.yy.mobile.ui.profile.personal;

public class ShoppingRedDotStatusEvent {
}
