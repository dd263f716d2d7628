// Stand-in for the app's SDK: the host's desktop (in-app) notification setting.
package com.yy.mobile.main.push;

public interface IFakeNotificationCore {
    void loadIfNeed();

    boolean isFunctionOpen();

    boolean isOpen();

    void setSettingWithCoroutines(boolean open);
}
