// Stand-in for the app's cores: the report-reason list core without a server; the request gets no answer.
package com.yymobile.core.report.config;

public class ReportListConfigCoreImpl implements IReportListConfigCore {
    @Override
    public void getReportListConfig(boolean refresh) {
    }

    @Override
    public void onDestory() {
    }
}
