// Stand-in for the app's SDK: one message-notify category's controller (its presenter, data and unread count).
package com.yy.mobile.event.ui;

import com.yy.mobile.ui.messagecenter.MessageClassifyInfo;

import io.reactivex.Observable;

import java.util.List;

public interface IMessageNotifyControl {
    Object getPresenter(int classifyId);

    void refresh();

    void updateAllMessageReadStatus();

    Observable<List<MessageClassifyInfo>> loadData();

    Observable<Integer> queryUnReadMsgNumber();
}
