/*
 * Eager singleton created in the static initializer; its constructor registers the not-interested
 * protocols and binds events, so the first use of the class does that setup. sendUnInterested
 * wraps the caller's info in a fresh request, sends it through the ent core and returns a Flowable
 * of the response delivered on the Android main thread. Callers can keep OnResponse listeners in a
 * list through the add and remove methods.
 */
package com.yy.mobile.ui.home.uninterested.protocol;

import com.yy.android.sniper.api.event.EmptyEventCompat;
import com.yy.mobile.plugin.homeapi.model.NotInterestedReqInfo;
import com.yy.mobile.plugin.homeapi.model.NotInterestedRespInfo;
import com.yymobile.core.ICoreManagerBase;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类负责对"不感兴趣"类相关协议的统一封装
 *
 **/
public class UninterestedCore extends EmptyEventCompat {

    private static final String TAG = "UninterestedCore";

    private static UninterestedCore singleton;

    /**
     * A plain ArrayList, so duplicates are allowed and removeObservable drops only the first
     * matching entry.
     */
    private List<OnResponse> observableList;

    static {
        singleton = new UninterestedCore();
    }

    private UninterestedCore() {
        observableList = new ArrayList<>();
        UnInterestedProtocol.registerProtocols();
        onEventBind();
    }

    public static UninterestedCore getInstance() {
        return singleton;
    }

    public void addObservable(OnResponse onResponse) {
        this.observableList.add(onResponse);
    }

    public void removeObservable(OnResponse onResponse) {
        this.observableList.remove(onResponse);
    }

    public void removeAllObservable() {
        this.observableList.clear();
    }

    /**
     * Each call builds a new request. observeOn switches delivery to the main thread, so
     * subscribers may touch views directly.
     */
    public Flowable<UnInterestedProtocol.NotInterestedResp> sendUnInterested(NotInterestedReqInfo info) {
        UnInterestedProtocol.NotInterestedReq req = new UnInterestedProtocol.NotInterestedReq();
        req.info = info;

        return ICoreManagerBase.getEntCore()
                .sendAsFlowable(UnInterestedProtocol.NotInterestedResp.class, req)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Callback contract for listeners registered through addObservable.
     */
    public interface OnResponse {

        void onUnInterestedResp(NotInterestedRespInfo info);

        void onUnInterestedError(String error);
    }
}
