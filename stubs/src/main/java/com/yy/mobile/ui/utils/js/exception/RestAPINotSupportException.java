// Stand-in for the app's SDK: thrown when no URL handler supports a URL a web page asked to open.
package com.yy.mobile.ui.utils.js.exception;

public class RestAPINotSupportException extends Exception {
    private final String uriString;

    public RestAPINotSupportException(String uriString) {
        super("no handler for " + uriString);
        this.uriString = uriString;
    }

    public String getUriString() {
        return uriString;
    }
}
