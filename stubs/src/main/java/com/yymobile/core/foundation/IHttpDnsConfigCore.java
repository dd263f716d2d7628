// Stand-in for the app's cores: IHttpDnsConfigCore, fetches the HTTP-DNS settings from the server.
package com.yymobile.core.foundation;

public interface IHttpDnsConfigCore {
    void reqHttpDnsConfig();
}
