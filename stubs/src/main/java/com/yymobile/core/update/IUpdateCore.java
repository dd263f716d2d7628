// Stand-in for the app's cores: IUpdateCore, checks for, downloads and installs new versions of the app.
package com.yymobile.core.update;

public interface IUpdateCore {
    void update(UpdateRequest request, boolean force);
    NewUpdateInfo getUpdateInfo();
    void setLaterInstall(boolean later);
}
