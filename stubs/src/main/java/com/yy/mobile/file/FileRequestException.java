// Stand-in for the app's SDK: a failed file request.
package com.yy.mobile.file;

public class FileRequestException extends Exception {
    public FileRequestException(String message) {
        super(message);
    }

    public FileRequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
