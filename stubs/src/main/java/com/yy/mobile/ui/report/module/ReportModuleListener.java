// Stand-in for the app's SDK: told how a report was answered.
package com.yy.mobile.ui.report.module;

public interface ReportModuleListener {
    void reportSuccessed();

    void reportFailed(int errCode);
}
