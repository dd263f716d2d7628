// Stand-in for the app's cores: the DNS hook settings core without a server; the request gets no answer.
package com.yymobile.core.foundation;

public class DnsHookConfigCoreImpl implements IDnsHookConfigCore {
    @Override
    public void reqDnsHookConfig() {
    }
}
