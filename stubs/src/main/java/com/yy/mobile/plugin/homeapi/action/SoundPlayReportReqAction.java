// Stand-in for the app's SDK: store action reporting that a sound was played.
package com.yy.mobile.plugin.homeapi.action;

import com.yy.mobile.model.Action;

import io.reactivex.Flowable;

public class SoundPlayReportReqAction implements Action<Flowable<Boolean>> {
    private final long uid;
    private final String url;

    public SoundPlayReportReqAction(long uid, String url) {
        this.uid = uid;
        this.url = url;
    }

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }
}
