// Stand-in for the app's cores: OnReportItemClickListener, told which report reason the user picked.
package com.yymobile.core.report;

public interface OnReportItemClickListener {
    void onReportItemClick(int reportStyle, String reportContent);
}
