/*
 * Supplies the fixed set of three works tabs, each pairing a display name with one of the route
 * constants declared here.
 */
package com.yy.mobile.ui.profile;

import com.yymobile.core.tabconfig.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class WorksTabConfig {
	public static final String ANCHOR_REPLAY = "/PersonPage/Replay";
	public static final String BRIGHT_POINT = "/PersonPage/BrightPoint";
	public static final String SMALL_VIDEO = "/PersonPage/SmallVideo";
	/**
	 * Builds a new ArrayList on each call, so a caller may reorder or edit it without affecting
	 * later calls. The list order is replay, bright point, then small video.
	 */
	public static List<TabInfo> factory() {
		List<TabInfo> data = new ArrayList<>();
		TabInfo tab1 = new TabInfo();
		tab1.name = "直播回放";
		tab1.url = ANCHOR_REPLAY;

		TabInfo tab2 = new TabInfo();
		tab2.name = "主播亮点";
		tab2.url = BRIGHT_POINT;

		TabInfo tab3 = new TabInfo();
		tab3.name = "短视频";
		tab3.url = SMALL_VIDEO;
		data.add(tab1);
		data.add(tab2);
		data.add(tab3);
		return data;
	}
}
