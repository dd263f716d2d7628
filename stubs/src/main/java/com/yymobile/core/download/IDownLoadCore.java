// Stand-in for the app's cores: IDownLoadCore, downloads files for the app.
package com.yymobile.core.download;

public interface IDownLoadCore {
    /** Queues the file; position -1 appends it. */
    void addFileToDownLoadList(DownLoadFileInfo info, int position);
}
