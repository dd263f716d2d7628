/*
 * Enum singleton for message notification operations, all delegated to one
 * HostMessageNotifyControl whatever classification is asked for. init binds the generated event
 * binder so notify bus events reach onNotify, which refreshes only for info type 1, and unInit
 * unbinds it. queryRedDot delivers unread counts debounced by one second on the Android main
 * thread.
 */
package com.yy.mobile.ui.messagenotifycenter;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.event.ui.IMessageNotifyControl;
import com.yy.mobile.plugin.main.events.INotifyClient_onNotify_EventArgs;
import com.yy.mobile.ui.messagecenter.MessageClassifyInfo;
import com.yy.mobile.ui.notify.NotifyInfo;
import com.yy.mobile.util.log.MLog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

public enum MessageNotifyManager implements EventCompat {
    INSTANCE;

    private static final String TAG = "MessageNotifyManager";
    private final IMessageNotifyControl mDefaultControl = new HostMessageNotifyControl();
    private EventBinder mEventBinder;



    public void init() {
        MLog.info(TAG, "MessageNotifyManager init start");
        onEventBind();
    }

    public void unInit() {
        onEventUnBind();
    }

    @BusEvent
    public void onNotify(INotifyClient_onNotify_EventArgs busEventArgs) {
        NotifyInfo info = busEventArgs.getInfo();
        MLog.info(TAG, "onNotify info: " + info);
        if (info.type == 1) {//消息刷新
            refresh();
        }
    }

    /**
     * classifyId is ignored; every caller gets the same control instance.
     */
    public IMessageNotifyControl getControl(int classifyId) {
        return mDefaultControl;
    }

    public void updateAllMessageReadStatus() {
        mDefaultControl.updateAllMessageReadStatus();
    }

    public void refresh() {
        mDefaultControl.refresh();
    }

    public void refreshHostNotify() {
        mDefaultControl.refresh();
    }

    public void loadData(Observer<List<MessageClassifyInfo>> observer) {
        mDefaultControl.loadData().subscribe(observer);
    }

    public void queryRedDot(@NonNull Observer<Integer> observer) {
        MLog.info(TAG, "queryRedDot observer = " + observer);
        // debounce passes a count on only after one second with no newer count, so a burst of
        // updates yields one delivery.
        mDefaultControl.queryUnReadMsgNumber()
                .debounce(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused; bindEvent only subscribes when not already bound,
        // so repeated init calls add no extra subscription.
        if (mEventBinder == null) {
            mEventBinder = new MessageNotifyManager$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
