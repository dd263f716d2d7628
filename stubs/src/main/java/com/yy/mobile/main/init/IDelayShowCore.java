// Stand-in for the app's SDK: the host home screen's deferred start-up work (red dots, notify tips).
package com.yy.mobile.main.init;

import com.yy.mobile.yyprotocol.core.Uint32;

import java.util.Map;

public interface IDelayShowCore {
    void delayTask();

    void homeActivityOnCreateAsync();

    void requestBusinessRedDot();

    void onLogout();

    void unregisterAppReceiver();

    void discoveryRemove();

    void removeNotifyMessage();

    void onNewUnreadMsgEntranceCount(int strongCount, int weakCount);

    void queryNotifyRedDot();

    void updateUnreadNotifyTipsView();

    boolean isClickMeRedDot();

    boolean isShowPlayTogetherRedDot();

    void showDueTime(Map<Uint32, ?> anchorList);
}
