package com.yy.mobile.ui.report;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.report.listener.ReportViewPageChangedListener;

/**
 * A page of the report screen (type, submit, feedback); it tells the screen what the user did on
 * it through the listener.
 */
public abstract class ReportPagerFragment extends BaseLinkFragment {
    /**
     * The base class keeps no listener, so each page holds it itself.
     */
    public abstract void setReportViewPageChangedListener(ReportViewPageChangedListener listener);
}
