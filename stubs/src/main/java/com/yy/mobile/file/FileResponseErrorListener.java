// Stand-in for the app's SDK: receives a file request's failure.
package com.yy.mobile.file;

public interface FileResponseErrorListener {
    void onErrorResponse(FileRequestException error);
}
