// Stand-in for the app's cores: the LBS-time core without a server; queries get no answer.
package com.yymobile.core.foundation;

import java.util.List;

public class CommonConcernCoreImpl implements ICommonConcernCore {
    @Override
    public void requestLBSInfo(List<Long> uids) {
    }
}
