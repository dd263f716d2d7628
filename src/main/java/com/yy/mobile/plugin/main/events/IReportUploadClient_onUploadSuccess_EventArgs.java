/*
 * Immutable record of a successful upload: a url, an int style, a title and a context string, all
 * set once in the constructor. No field is validated, so any of the three strings may be null when
 * the sender passed null.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IReportUploadClient.onUploadSuccess}. */
public class IReportUploadClient_onUploadSuccess_EventArgs {
    private final String url;
    private final int style;
    private final String title;
    private final String context;

    public IReportUploadClient_onUploadSuccess_EventArgs(
            String url,
            int style,
            String title,
            String context) {
        this.url = url;
        this.style = style;
        this.title = title;
        this.context = context;
    }

    public String getUrl() {
        return url;
    }

    public int getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public String getContext() {
        return context;
    }
}
