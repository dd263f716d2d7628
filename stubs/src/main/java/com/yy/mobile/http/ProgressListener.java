// Stand-in for the app's SDK: receives a download's progress.
package com.yy.mobile.http;

public interface ProgressListener {
    void onProgress(ProgressInfo info);
}
