// Stand-in for the app's SDK: the home page plug-in's pager page (same contract as the SDK's PagerFragment).
package com.yy.mobile.plugin.homepage.ui.widget.pager;

public class PagerFragment extends com.yy.mobile.ui.widget.pager.PagerFragment {
}
