// Stand-in for the app's cores: the HTTP-DNS settings core without a server; the request gets no answer.
package com.yymobile.core.foundation;

public class HttpDnsConfigCoreImpl implements IHttpDnsConfigCore {
    @Override
    public void reqHttpDnsConfig() {
    }
}
