package com.yy.mobile.plugin.main.events;

/** Bus event for {@code INotification.onPermissionChane}. */
public class INotification_onPermissionChane_EventArgs {
}
