// Stand-in for the app's cores: IAsyncGiftDelegate, loads the gift configuration of the live plug-in.
package com.yymobile.core.asyncgift;

public interface IAsyncGiftDelegate {
    void queryGiftConfig();
}
