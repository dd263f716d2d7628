// Stand-in for the app's cores: IOfficiaActivityCore, the official activity messages (server side).
package com.yymobile.core.im;

import io.reactivex.Observable;

public interface IOfficiaActivityCore {
    Observable<OfficialMsgListResp> requestMsgList(int offset, int size, String appData);
    Observable<OfficialLastMsgResp> requestLastMsgStatus();
    Observable<Boolean> requestMsgVisited();
}
