// Stand-in for the app's SDK: sends HTTP requests with HttpURLConnection, every URL rebased onto HttpBase's
// configured base; answers are delivered on the main thread.
package com.yy.mobile.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.config.BasicConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private static final int TIMEOUT_MS = 15000;

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(4);
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final Gson mGson = new Gson();
    private DiskCache mCache;

    public static RequestManager instance() {
        return INSTANCE;
    }

    public synchronized DiskCache getCache() {
        if (mCache == null) {
            Context context = BasicConfig.getInstance().getAppContext();
            mCache = new DiskCache(DiskCache.getCacheDir(context, "http"));
        }
        return mCache;
    }

    public <T> void submitRequest(final Request<T> request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
    }

    public void submitStringQueryRequest(String url, RequestParam param, ResponseListener<String> listener,
                                         ResponseErrorListener errorListener) {
        submitStringQueryRequest(url, param, null, listener, errorListener, false);
    }

    public void submitStringQueryRequest(String url, RequestParam param, ResponseListener<String> listener,
                                         ResponseErrorListener errorListener, boolean shouldCache) {
        submitStringQueryRequest(url, param, null, listener, errorListener, shouldCache);
    }

    public void submitStringQueryRequest(String url, RequestParam param, Map<String, String> headers,
                                         ResponseListener<String> listener, ResponseErrorListener errorListener,
                                         boolean shouldCache) {
        StringQueryRequest<String> request = new StringQueryRequest<>(getCache(), url, param, listener, errorListener);
        request.setHeader(headers);
        submitRequest(request);
    }

    /** A multipart/form-data POST of the parameters' fields and files. */
    public void submitMultipartPostRequest(String url, RequestParam param, ResponseListener<String> listener,
                                           ResponseErrorListener errorListener, boolean shouldCache) {
        submitRequest(new MultipartPostRequest(url, param, listener, errorListener));
    }

    /** Downloads the URL into the file at path; the listener gets the path. */
    public void submitDownloadRequest(String url, final String path, ResponseListener<String> listener,
                                      ResponseErrorListener errorListener, final ProgressListener progressListener) {
        submitRequest(new DownloadRequest(url, path, listener, errorListener, progressListener));
    }

    /** A GET whose JSON answer is read as BaseNetData with data of the given class. */
    public <T> Observable<BaseNetData<T>> getNetData(final String url, final RequestParam param, Class<T> dataClass) {
        return getNetData(url, param, (Type) dataClass);
    }

    /** The same, with data of the given type (a parameterized list or map, say). */
    public <T> Observable<BaseNetData<T>> getNetData(final String url, final RequestParam param, Type dataType) {
        final Type type = TypeToken.getParameterized(BaseNetData.class, dataType).getType();
        return Observable.create(new ObservableOnSubscribe<BaseNetData<T>>() {
            @Override
            public void subscribe(final ObservableEmitter<BaseNetData<T>> emitter) {
                submitStringQueryRequest(url, param, new ResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            BaseNetData<T> data = mGson.fromJson(response, type);
                            if (data == null) {
                                emitter.tryOnError(new RequestError("empty response", null));
                            } else {
                                emitter.onNext(data);
                                emitter.onComplete();
                            }
                        } catch (RuntimeException e) {
                            emitter.tryOnError(new RequestError("bad response: " + e.getMessage(), e));
                        }
                    }
                }, new ResponseErrorListener() {
                    @Override
                    public void onErrorResponse(RequestError error) {
                        emitter.tryOnError(error);
                    }
                });
            }
        });
    }

    /** The answer's data, as getNetData reads it; an answer with a code other than 0, or with no data, fails. */
    public <T> Observable<T> getData(String url, RequestParam param, Type dataType) {
        return this.<T>getNetData(url, param, dataType).map(answer -> {
            if (answer.getCode() != 0 || answer.getData() == null) {
                throw new RequestError("answer " + answer, null);
            }
            return answer.getData();
        });
    }

    static String withQuery(String url, RequestParam param) {
        if (param == null || param.getUrlParams().isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> e : param.getUrlParams().entrySet()) {
            sb.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private <T> void perform(final Request<T> request) {
        HttpURLConnection conn = null;
        try {
            String target = "POST".equals(request.getMethod()) ? request.getUrl() : withQuery(request.getUrl(), request.getParam());
            conn = (HttpURLConnection) new URL(HttpBase.rebase(target)).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(request.getMethod());
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                conn.setRequestProperty(h.getKey(), h.getValue());
            }
            if (request instanceof MultipartPostRequest) {
                ((MultipartPostRequest) request).writeBody(conn);
            }
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                InputStream err = conn.getErrorStream();
                String body = err == null ? null : StringQueryRequest.readText(err);
                deliverError(request, new RequestError("HTTP " + status, status, body, null));
                return;
            }
            final T result;
            try (InputStream in = conn.getInputStream()) {
                result = request.parse(in, conn.getContentLengthLong());
            }
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    if (request.getListener() != null) {
                        request.getListener().onResponse(result);
                    }
                }
            });
        } catch (IOException | RuntimeException e) {
            deliverError(request, new RequestError(String.valueOf(e.getMessage()), e));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void deliverError(final Request<?> request, final RequestError error) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (request.getErrorListener() != null) {
                    request.getErrorListener().onErrorResponse(error);
                }
            }
        });
    }

    private static final class MultipartPostRequest extends Request<String> {
        private final String mBoundary = "----yy" + System.nanoTime();

        MultipartPostRequest(String url, RequestParam param, ResponseListener<String> listener,
                             ResponseErrorListener errorListener) {
            super(url, param, listener, errorListener);
        }

        @Override
        public String getMethod() {
            return "POST";
        }

        void writeBody(HttpURLConnection conn) throws IOException {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + mBoundary);
            try (OutputStream out = new BufferedOutputStream(conn.getOutputStream())) {
                if (mParam != null) {
                    for (Map.Entry<String, String> e : mParam.getUrlParams().entrySet()) {
                        write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"\r\n\r\n" + e.getValue() + "\r\n");
                    }
                    for (Map.Entry<String, RequestParam.FileWrapper> e : mParam.getFileParams().entrySet()) {
                        RequestParam.FileWrapper fw = e.getValue();
                        write(out, "--" + mBoundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                                + "\"; filename=\"" + fw.fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                        try (InputStream in = new FileInputStream(fw.file)) {
                            byte[] buf = new byte[8192];
                            int n;
                            while ((n = in.read(buf)) > 0) {
                                out.write(buf, 0, n);
                            }
                        }
                        write(out, "\r\n");
                    }
                }
                write(out, "--" + mBoundary + "--\r\n");
            }
        }

        private static void write(OutputStream out, String s) throws IOException {
            out.write(s.getBytes(StandardCharsets.UTF_8));
        }

        @Override
        protected String parse(InputStream body, long contentLength) throws IOException {
            return StringQueryRequest.readText(body);
        }
    }

    private final class DownloadRequest extends Request<String> {
        private final String mPath;
        private final ProgressListener mProgress;

        DownloadRequest(String url, String path, ResponseListener<String> listener, ResponseErrorListener errorListener,
                        ProgressListener progress) {
            super(url, null, listener, errorListener);
            mPath = path;
            mProgress = progress;
        }

        @Override
        protected String parse(InputStream body, final long contentLength) throws IOException {
            File file = new File(mPath);
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long done = 0;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = body.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    done += n;
                    if (mProgress != null) {
                        final ProgressInfo info = new ProgressInfo(done, contentLength);
                        mMain.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgress.onProgress(info);
                            }
                        });
                    }
                }
            }
            return mPath;
        }
    }
}
