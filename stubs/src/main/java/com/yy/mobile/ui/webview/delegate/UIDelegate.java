// Stand-in for the app's SDK: what a web page's host screen does for the "ui" JS module.
package com.yy.mobile.ui.webview.delegate;

import org.json.JSONObject;

public interface UIDelegate {
    void delegateProgress(JSONObject param);

    void delegateLoginDialog(JSONObject param);

    void delegateSetWebHeight(JSONObject param);

    void delegatePlayAnim(JSONObject param);

    void delegateDownLoadFile(IDownLoadFileInfo downLoadFileInfo);

    void delegateRefreshEable(Boolean isRefresh);

    void delegateCloseWebDialog();
}
