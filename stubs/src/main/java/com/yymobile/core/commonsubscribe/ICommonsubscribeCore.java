// Stand-in for the app's cores: ICommonsubscribeCore, asks for the anchors two users both follow (server side).
package com.yymobile.core.commonsubscribe;

public interface ICommonsubscribeCore {
    void queryCommonSubscribeList(long uid, long objectUid, int pageNo, int pageSize);
}
