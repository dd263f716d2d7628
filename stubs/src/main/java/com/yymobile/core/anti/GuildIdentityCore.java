// Stand-in for the app's cores: GuildIdentityCore, asks the server for an anchor's guild (no server: no answer).
package com.yymobile.core.anti;

import io.reactivex.Observable;

public class GuildIdentityCore {

    public static Observable<GuildIdentityInfo> requestGuildIdentityInfo(long uid, int type) {
        return Observable.empty();
    }
}
