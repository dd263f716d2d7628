// Stand-in for the app's cores: INotifyBarCore, the app's notification-bar entry (the plug-in's NotifyBarCoreImpl implements it).
package com.yymobile.core.notificationbar;

public interface INotifyBarCore {
    void hideNotificationBar();
    void launchNotificationBar();
}
