// Stand-in for the app's SDK: file work run by FileRequestManager off the main thread; results come on the main thread.
package com.yy.mobile.file;

public abstract class FileRequest<T> {
    private FileResponseListener<T> mSuccessListener;
    private FileResponseErrorListener mErrorListener;
    private volatile boolean mFinished;

    public void setSuccessListener(FileResponseListener<T> listener) {
        mSuccessListener = listener;
    }

    public void setErrorListener(FileResponseErrorListener listener) {
        mErrorListener = listener;
    }

    public FileResponseListener<T> getSuccessListener() {
        return mSuccessListener;
    }

    public FileResponseErrorListener getErrorListener() {
        return mErrorListener;
    }

    /** Does the work (on a worker thread). */
    public abstract T perform() throws FileRequestException;

    /** Marks the request done; its listeners are dropped. */
    public void finish(String reason) {
        mFinished = true;
        mSuccessListener = null;
        mErrorListener = null;
    }

    public boolean isFinished() {
        return mFinished;
    }
}
