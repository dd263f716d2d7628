// Stand-in for the app's SDK: a folder and file name for a file request.
package com.yy.mobile.file.data;

public class DefaultFileDataParam implements FileDataParam {
    private final String mDir;
    private final String mFileName;

    public DefaultFileDataParam(String dir, String fileName) {
        mDir = dir;
        mFileName = fileName;
    }

    @Override
    public String getDataDir() {
        return mDir;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }
}
