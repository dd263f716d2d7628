// Stand-in for the app's cores: ICommonConcernCore, asks for users' distance and last-seen time (server side).
package com.yymobile.core.foundation;

import java.util.List;

public interface ICommonConcernCore {
    void requestLBSInfo(List<Long> uids);
}
