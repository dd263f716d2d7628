// Stand-in for the app's SDK: the query/form parameters and files of a request.
package com.yy.mobile.http;

import java.io.File;
import java.util.Map;

public interface RequestParam {
    class FileWrapper {
        public final File file;
        public final String fileName;

        public FileWrapper(File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }

    void put(String key, String value);

    void put(String key, FileWrapper file);

    Map<String, String> getUrlParams();

    Map<String, FileWrapper> getFileParams();
}
