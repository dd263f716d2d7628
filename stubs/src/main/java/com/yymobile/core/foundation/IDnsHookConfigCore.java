// Stand-in for the app's cores: IDnsHookConfigCore, fetches the DNS hook settings from the server.
package com.yymobile.core.foundation;

public interface IDnsHookConfigCore {
    void reqDnsHookConfig();
}
