// Stand-in for the app's cores: ILogUploadCore, asks the server whether to upload the app's logs.
package com.yymobile.core.logupload;

public interface ILogUploadCore {
    void requestLogSwitchFlag();
}
