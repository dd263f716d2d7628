// Stand-in for the app's SDK: store action to book or cancel a scheduled live shown on a home page module.
package com.yy.mobile.plugin.homeapi.action;

import com.yy.mobile.model.Action;
import com.yymobile.core.live.livedata.HomeItemInfo;

import java.util.ArrayList;
import java.util.List;

public class BookCheckAction implements Action<BookCheckRsp> {
    private final HomeItemInfo itemInfo;
    private final String pageId;
    private final int moduleId;
    private final List<Integer> mEventIds;
    private final ArrayList<HomeItemInfo> data;

    public BookCheckAction(HomeItemInfo itemInfo, String pageId, int moduleId, List<Integer> eventIds,
                           ArrayList<HomeItemInfo> data) {
        this.itemInfo = itemInfo;
        this.pageId = pageId;
        this.moduleId = moduleId;
        this.mEventIds = eventIds;
        this.data = data;
    }

    public HomeItemInfo getItemInfo() {
        return itemInfo;
    }

    public String getPageId() {
        return pageId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public List<Integer> getMEventIds() {
        return mEventIds;
    }

    public ArrayList<HomeItemInfo> getData() {
        return data;
    }
}
