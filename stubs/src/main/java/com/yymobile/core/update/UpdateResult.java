// Stand-in for the app's cores: UpdateResult, how an update step ended.
package com.yymobile.core.update;

public enum UpdateResult {
    Recent, NeedDownload, Updating, Downloaded, Ready, NeedInstall, NetworkError, DownloadError, DownloadSuccess,
    InstallError, Error
}
