package com.yy.mobile.plugin.main.events;

/** A thread warning; offers the user to upload the log. */
public class ThreadBugReportEvent {
    private final String title;
    /**
     * The warning time as a string, passed on unparsed; this class gives it no format.
     */
    private final String threadWarnTime;

    public ThreadBugReportEvent(String title, String threadWarnTime) {
        this.title = title;
        this.threadWarnTime = threadWarnTime;
    }

    public String getTitle() {
        return title;
    }

    public String getThreadWarnTime() {
        return threadWarnTime;
    }
}
