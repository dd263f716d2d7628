// Stand-in for the app's cores: IReportListConfigCore, the list of report reasons from the server.
package com.yymobile.core.report.config;

public interface IReportListConfigCore {
    void getReportListConfig(boolean refresh);
    void onDestory();
}
