// Stand-in for the app's cores: IConnectivityCore, the network connection states the app reports.
package com.yymobile.core.utils;

public interface IConnectivityCore {
    enum ConnectivityState {
        NetworkUnavailable, ConnectedViaWifi, ConnectedViaMobile, ConnectedViaOther
    }
}
