// Stand-in for the app's cores: ISubscribeClient, told the results of follow (subscribe) requests.
package com.yymobile.core.subscribe;

import java.util.List;

public interface ISubscribeClient {
    void onSubscribeResult(long uid, boolean isSuccess, String errMsg);

    void onUnSubscribeResult(long uid, boolean isSuccess);

    void onQuerySubscribeNumResult(long uid, long subscribeNum);

    void onGetSubscribeList(long uid, List<SubscribeInfo> subscribeList, boolean fromCache);
}
