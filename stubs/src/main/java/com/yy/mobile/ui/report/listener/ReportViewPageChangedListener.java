// Stand-in for the app's SDK: the report screen's pages tell the screen what the user did.
package com.yy.mobile.ui.report.listener;

public interface ReportViewPageChangedListener {
    void onReportViewPageChanged(int page, int style);

    void onReportViewPageSubmited(int page, boolean shielding, String reportDesc);

    void onReportViewPageClosed();
}
