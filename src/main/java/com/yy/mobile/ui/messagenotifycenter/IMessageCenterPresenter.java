/*
 * Declares the lifecycle and user actions a message-center list presenter handles, from list setup
 * to reload and clear.
 */
package com.yy.mobile.ui.messagenotifycenter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * <p> 消息中心列表的presenter</p>
 */

public interface IMessageCenterPresenter {

    void initListView(PullToRefreshListView refreshListView);

    void onCreate();

    void dispose();

    void onClearButtonClicked();

    void reLoad();

    void onResume();
}
