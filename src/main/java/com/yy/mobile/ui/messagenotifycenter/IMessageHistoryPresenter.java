/*
 * Contract for the presenter behind the message history screen. The activity passes it the intent
 * and the saved state, then asks it for the title and whether to show the right title button. It
 * also hands it the list view, and forwards reload, mark-all-read, back and teardown requests to
 * it.
 */
package com.yy.mobile.ui.messagenotifycenter;

import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.mobile.ui.widget.EndlessListScrollListener;

import java.util.Map;

/**
 * 功能： 消息显示界面数据获取接口
 */
public interface IMessageHistoryPresenter {

    void initListView(PullToRefreshListView mPullToRefreshListView, EndlessListScrollListener endlessScrollListener);

    String getTitle();

    boolean showRightTitlBtn();

    /**
     * 将所有消息标记为已读
     */
    void updateAllMsgReaded();

    /**
     * 重新加载消息
     */
    void reLoad();

    void reLoad(int newMsgType);


    Map<Integer, String> getMsgTypes() ;

    void onCreate(Bundle savedInstanceState,final Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onBackPress();


    /**
     * 释放资源
     */
    void dispose();

    void handleRestart();


    /**
     * These are intent extra keys, and InteractiveMessageActivity.skipToMsgNotifyActivity writes
     * all four of them.
     */
    String ARG_TITLE="title";

    String ARG_CLASSIFY_ID="classifyId";

    String ARG_SHOW_RIGHTTITLEBTN="canShorRightTitleBtn";

    String ARG_UPDATE_WITH_BACK= "update_with_back";

}
