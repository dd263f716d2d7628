// Stand-in for the app's SDK: the host home page's live lists (navigation, pages, nearby location choice).
package com.yy.mobile.plugin.homepage.core.live.livecore;

import com.yymobile.core.channel.slipchannel.SlipParam;
import com.yymobile.core.live.livedata.NearTabInfo;
import com.yymobile.core.live.livenav.LabelNavInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public interface IHomepageLiveCore {
    int getCurPos();

    void setCurPos(int pos);

    void setSubHomeCurPos(int pos);

    List<LiveNavInfo> getNavList();

    HashMap<String, String> getBizMap();

    int getSubNavSelected(String biz);

    LabelNavInfo getLabelNavInfo();

    void setLabelNavInfo(LabelNavInfo info);

    void requestLabelPage(String label, int page, int moduleId, String tag);

    void requestMorePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int moduleId, int page, int index, String pageId);

    void requestSubNavHomePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, String clickTab, int viewPagerIndex);

    void requestSubNavMorePages(LiveNavInfo navInfo, SubLiveNavItem subNavInfo, int style, int adapterSize, int size,
                                String pageId);

    SlipParam getTopicSlipParam();

    LinkedHashMap<String, List<String>> getAreaMap();

    void initNearTabInfo(String pageId);

    NearTabInfo getNearTabInfo(String pageId);

    void setNearInfoIsChooseLoc(boolean isChoose, String pageId);

    void setNearInfoChooseLoc(String province, String city, String pageId);

    void setNearInfoLocalChooseLoc(String province, String city, String pageId);
}
