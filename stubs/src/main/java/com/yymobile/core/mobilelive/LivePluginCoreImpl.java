// Stand-in for the app's cores: the live plug-in core while no live plug-in is loaded: no views or task manager, screen sizes of the device.
package com.yymobile.core.mobilelive;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import com.yy.mobile.ui.startask.AbsTaskManager;
import com.yy.mobile.ui.truelove.ITreasureNewMainEntrance;
import com.yymobile.core.live.livedata.HomeItemInfo;

public class LivePluginCoreImpl implements ILivePluginCore {
    private volatile boolean mFromFeedBack;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    @Override
    public void addToStage() {
    }

    @Override
    public void removeFormStage() {
    }

    @Override
    public boolean checkHasClick(String type) {
        return false;
    }

    @Override
    public void sendStatistic(HomeItemInfo info) {
    }

    @Override
    public void queryUserInfo(long uid) {
    }

    @Override
    public int getmemberTypeIconResources(int role, boolean male) {
        return 0;
    }

    @Override
    public ITreasureNewMainEntrance getTreasureNewMainEntranceInstance() {
        return null;
    }

    @Override
    public AbsTaskManager getTaskManager() {
        return null;
    }

    @Override
    public int getWebViewControllerScreenWidth() {
        return metrics().widthPixels;
    }

    @Override
    public int getWebViewControllerScreenHeight() {
        return metrics().heightPixels;
    }

    @Override
    public float getWebViewControllerScreenScale() {
        return metrics().density;
    }

    @Override
    public boolean isFromFeedBack() {
        return mFromFeedBack;
    }

    @Override
    public void setFromFeedBack(boolean fromFeedBack) {
        mFromFeedBack = fromFeedBack;
    }
}
