package com.yy.mobile.plugin.main.events;

/** Login password validated by the web page, with the URL it went on to. */
public class ValidateLoginPwdEventArgs {
    /**
     * Kept as given; the constructor does not check it for null or empty.
     */
    private final String url;

    public ValidateLoginPwdEventArgs(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
