// Stand-in for the app's SDK: presenter of one message center category (the plug-in's HostMessagePresenter).
package com.yy.mobile.ui.messagecenter;

import android.widget.BaseAdapter;

import java.util.Map;

import io.reactivex.Observable;

public interface IMessagePresenter {
    BaseAdapter getAdapter();

    Observable loadData(int businessType, int startIndex);

    Map<Integer, String> getBusinessMsgTypes();

    void refresh(long userId);

    void updateAllBusinessMessageReaded(int businessType);

    void updateAllClassifyMessageReaded(int classifyId);

    void onDestroy();
}
