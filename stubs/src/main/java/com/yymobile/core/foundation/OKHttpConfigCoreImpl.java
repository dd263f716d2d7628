// Stand-in for the app's cores: the HTTP client settings core without a server; the request gets no answer.
package com.yymobile.core.foundation;

public class OKHttpConfigCoreImpl implements IOKHttpConfigCore {
    @Override
    public void reqOKHttpConfig() {
    }
}
