// Stand-in for the app's cores: IBigCustomLevelCore, asks for a big customer's title (server side).
package com.yymobile.core.bigcustomer;

public interface IBigCustomLevelCore {
    void queryBigCustomLevelTitlePower(long uid);
}
