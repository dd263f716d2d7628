// Stand-in for the app's SDK: downloads a photo URL (rebased onto the configured HTTP base) into a file.
package com.yy.mobile.file.data;

import android.content.Context;
import android.os.Environment;

import com.yy.mobile.file.FileRequest;
import com.yy.mobile.file.FileRequestException;
import com.yy.mobile.http.HttpBase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SavePhotoWithUrlRequest extends FileRequest<FilePutResult> {
    private final Context mContext;
    private final FileDataParam mParam;
    private final String mUrl;

    public SavePhotoWithUrlRequest(Context context, FileDataParam param, String url) throws FileRequestException {
        if (context == null || param == null || url == null || url.isEmpty()) {
            throw new FileRequestException("missing context, param or url");
        }
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        mParam = param;
        mUrl = url;
    }

    /** The file to write: the param's folder and name under the app's pictures folder. */
    public File getDataFile(String url) throws FileRequestException {
        File root = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (root == null) {
            root = mContext.getFilesDir();
        }
        File dir = new File(root, mParam.getDataDir());
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new FileRequestException("cannot create " + dir);
        }
        return new File(dir, mParam.getFileName());
    }

    @Override
    public FilePutResult perform() throws FileRequestException {
        File file = getDataFile(mUrl);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(HttpBase.rebase(mUrl)).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            int status = conn.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new FileRequestException("HTTP " + status);
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return new FilePutResult(file);
        } catch (IOException e) {
            throw new FileRequestException("download failed: " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
