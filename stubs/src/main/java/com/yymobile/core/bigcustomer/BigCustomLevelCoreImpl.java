// Stand-in for the app's cores: the big-customer core without a server; queries get no answer.
package com.yymobile.core.bigcustomer;

public class BigCustomLevelCoreImpl implements IBigCustomLevelCore {
    @Override
    public void queryBigCustomLevelTitlePower(long uid) {
    }
}
