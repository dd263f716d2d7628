// Stand-in for the app's SDK: marker for a file a web page asks to download.
package com.yy.mobile.ui.webview.delegate;

public interface IDownLoadFileInfo {
}
