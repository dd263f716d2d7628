// Stand-in for the app's cores: the log upload core without a server: the switch request gets no answer.
package com.yymobile.core.logupload;

public class LogUploadCoreImpl implements ILogUploadCore {
    @Override
    public void requestLogSwitchFlag() {
    }
}
