// Stand-in for the app's SDK: the app ids the host uses with its services.
package com.yy.mobile.framework.unionapi;

public interface IAppIdCore {
    int getCustomServiceAppId();
}
