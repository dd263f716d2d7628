// Stand-in for the app's cores: LanchStatistic, remembers how the app was launched (source type and id).
package com.yymobile.core.lanch;

public class LanchStatistic {
    private static volatile int sFromType;
    private static volatile long sFromId;

    public static void setFromType(int type, long id) {
        sFromType = type;
        sFromId = id;
    }
}
