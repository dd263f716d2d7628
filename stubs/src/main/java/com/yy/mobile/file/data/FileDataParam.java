// Stand-in for the app's SDK: where a file request keeps its file (a folder under storage and a name).
package com.yy.mobile.file.data;

public interface FileDataParam {
    String getDataDir();

    String getFileName();
}
