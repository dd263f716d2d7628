// Stand-in for the app's cores: the common-follow core without a server; queries get no answer.
package com.yymobile.core.commonsubscribe;

public class CommonsubscribeCoreImpl implements ICommonsubscribeCore {
    @Override
    public void queryCommonSubscribeList(long uid, long objectUid, int pageNo, int pageSize) {
    }
}
