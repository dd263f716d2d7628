/*
 * Keeps one shared red-dot state for the Discovery entry. It receives the server's latest red-dot
 * time over the plugin_main bus and keeps it in times. It then tells each registered listener to
 * show the dot when the time saved in preferences is older. Listeners are held through weak
 * references, so registering one does not keep it alive. Callers store a seen time with
 * saveLastTime, and later events compare against it.
 */
package com.yy.mobile.ui.community;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.events.IDiscoveryRedDotClient_showRedDotInfo_EventArgs;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yymobile.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DiscoveryRedDotUtil extends EmptyEventCompat{



    private static final String TAG = "DiscoveryRedDotUtil";
    public static final String DISCOVERY_RED_DOT_FIRST = "discovery_red_dot_first";
    /**
     * Preference key for the last seen red-dot time.
     */
    public static final String TEMES = "discovery_red_dot_times";
    public static final String TEMES_REFRENCE_COUNT = "discovery_app_red_dot_count";
    public static final boolean SHOW_RED_DOT = true; // 显示红点
    public static final boolean UNSHOW_RED_DOT = false; // 不显示红点
    /**
     * Last time received in a successful event; it is held in memory only, not persisted.
     */
    public int times;



    private static DiscoveryRedDotUtil instance;

    private List<WeakReference<DiscoveryRedDotListener>> mListeners;

    private EventBinder mEventBinder;

    /**
     * Creates the single instance lazily under a class lock.
     */
    public static DiscoveryRedDotUtil getInstance(){
        synchronized (DiscoveryRedDotUtil.class) {
            if (instance == null) {
                instance = new DiscoveryRedDotUtil();
            }
        }
        return instance;
    }



    public interface DiscoveryRedDotListener{
        void showRedDot(boolean isShow);
    }

    public void registerClient() {
        CoreManager.addClient(this);
    }

    /**
     * Drops every listener as well as the client registration, so listeners must be added again
     * afterwards.
     */
    public void unRegisterClient() {
        if (mListeners != null){
            mListeners.clear();
            mListeners = null;
        }
        CoreManager.removeClient(this);
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice.
     */
    public void addDiscoveryRedDotListener(DiscoveryRedDotListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<WeakReference<DiscoveryRedDotListener>>();
        }
        WeakReference<DiscoveryRedDotListener> weakListener = new WeakReference<DiscoveryRedDotListener>(listener);
        mListeners.add(weakListener);
    }


    @BusEvent(busType = 1, busName = "plugin_main")
    public void showRedDotInfo(IDiscoveryRedDotClient_showRedDotInfo_EventArgs busEventArgs) {
        int code = busEventArgs.getCode();
        int data = busEventArgs.getData();
        // A non-zero code is ignored, leaving times and the listeners untouched.
        if (code == 0) {
            setTimes(data);
            MLog.info(TAG, "feng showRedDotInfo data=%d, localData=%d", data, getLastTime());
            if (mListeners == null) {
                return;
            }
            for (WeakReference<DiscoveryRedDotListener> listener : mListeners) {
                DiscoveryRedDotListener discoveryRedDotListener;
                if ((discoveryRedDotListener = listener.get()) != null) {
                    // The dot shows when the saved time is less than data: a saved 5 with data 8
                    // shows it, and data 5 hides it. Collected listeners are skipped but stay in
                    // the list.
                    discoveryRedDotListener.showRedDot(getLastTime() < data ? SHOW_RED_DOT : UNSHOW_RED_DOT);
                }
            }
        }
    }


    public void saveLastTime(int time) {
        CommonPref.instance().putInt(TEMES, time);
    }

    /**
     * 本地保存的发现红点时间值
     */
    public int getLastTime() {
        // Defaults to 0, so any positive server time shows the dot until a time is saved.
        return CommonPref.instance().getInt(TEMES, 0);
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Stored under its own key, separate from the red-dot time.
     */
    public void setRefAppCounts(int counts){
        CommonPref.instance().putInt(TEMES_REFRENCE_COUNT,counts);
    }

    public int getRefAppCounts(){
        return CommonPref.instance().getInt(TEMES_REFRENCE_COUNT, 0);
    }

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused across bind and unbind cycles.
        if (mEventBinder == null) {
            mEventBinder = new DiscoveryRedDotUtil$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
