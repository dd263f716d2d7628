// Stand-in for the app's personal center: the bus event it posts when a configured entry's red dot changes.
package com.yy.mobile.ui.profile.personal;

public class ConfigureRedDotStatusEvent {
}
