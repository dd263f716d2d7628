// Stand-in for the app's SDK: runs file requests on a worker thread and delivers their results on the main thread.
package com.yy.mobile.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileRequestManager {
    private static final FileRequestManager INSTANCE = new FileRequestManager();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private Context mContext;

    public static FileRequestManager instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public <T> void submitFileRequest(final FileRequest<T> request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = request.perform();
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            FileResponseListener<T> l = request.getSuccessListener();
                            if (l != null && !request.isFinished()) {
                                l.onResponse(result);
                            }
                        }
                    });
                } catch (final FileRequestException | RuntimeException e) {
                    final FileRequestException error = e instanceof FileRequestException
                            ? (FileRequestException) e : new FileRequestException(String.valueOf(e.getMessage()), e);
                    mMain.post(new Runnable() {
                        @Override
                        public void run() {
                            FileResponseErrorListener l = request.getErrorListener();
                            if (l != null && !request.isFinished()) {
                                l.onErrorResponse(error);
                            }
                        }
                    });
                }
            }
        });
    }
}
