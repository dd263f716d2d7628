// Stand-in for the app's cores: the official activity message core without a server; requests get no answer.
package com.yymobile.core.im;

import io.reactivex.Observable;

public class OfficiaActivityCoreImpl implements IOfficiaActivityCore {
    @Override
    public Observable<OfficialMsgListResp> requestMsgList(int offset, int size, String appData) {
        return Observable.empty();
    }

    @Override
    public Observable<OfficialLastMsgResp> requestLastMsgStatus() {
        return Observable.empty();
    }

    @Override
    public Observable<Boolean> requestMsgVisited() {
        return Observable.empty();
    }
}
