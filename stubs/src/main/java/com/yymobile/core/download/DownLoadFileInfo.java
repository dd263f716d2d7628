// Stand-in for the app's cores: DownLoadFileInfo, a file to download (address, names, type).
package com.yymobile.core.download;

import com.yy.mobile.ui.webview.delegate.IDownLoadFileInfo;

public class DownLoadFileInfo implements IDownLoadFileInfo {
    public String fileDescription;
    public String fileName;
    public String fileUrl;
    public String fileIconUrl;
    /** Name of the saved file. */
    public String saveName;
    public String mimeType;

    public DownLoadFileInfo(String fileDescription, String fileName, String fileUrl, String fileIconUrl,
                            String saveName, String mimeType) {
        this.fileDescription = fileDescription;
        this.fileName = fileName;
        this.fileUrl = fileUrl;
        this.fileIconUrl = fileIconUrl;
        this.saveName = saveName;
        this.mimeType = mimeType;
    }
}
