// Stand-in for the app's cores: IOKHttpConfigCore, fetches the HTTP client settings from the server.
package com.yymobile.core.foundation;

public interface IOKHttpConfigCore {
    void reqOKHttpConfig();
}
