// Stand-in for the app's cores: ILivePluginCore, what the live plug-in offers other plug-ins (its views, task manager, statistics).
package com.yymobile.core.mobilelive;

import com.yy.mobile.ui.startask.AbsTaskManager;
import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;
import com.yymobile.core.live.livedata.HomeItemInfo;

public interface ILivePluginCore {
    void addToStage();
    void removeFormStage();
    boolean checkHasClick(String type);
    void sendStatistic(HomeItemInfo info);
    void queryUserInfo(long uid);
    int getmemberTypeIconResources(int role, boolean male);
    ITreasureNewMainEntrance getTreasureNewMainEntranceInstance();
    AbsTaskManager getTaskManager();
    int getWebViewControllerScreenWidth();
    int getWebViewControllerScreenHeight();
    float getWebViewControllerScreenScale();
    boolean isFromFeedBack();
    void setFromFeedBack(boolean fromFeedBack);
}
