// Stand-in for the app's SDK: the file a request saved.
package com.yy.mobile.file.data;

import java.io.File;

public class FilePutResult {
    private final File mSavedPath;

    public FilePutResult(File savedPath) {
        mSavedPath = savedPath;
    }

    public File getSavedPath() {
        return mSavedPath;
    }
}
