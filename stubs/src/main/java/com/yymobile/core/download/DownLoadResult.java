// Stand-in for the app's cores: DownLoadResult, how a download ended.
package com.yymobile.core.download;

public enum DownLoadResult {
    DownloadSuccess, Downloaded, DownloadError
}
