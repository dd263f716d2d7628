// Stand-in for the app's cores: IDontDisturbCore, the "do not disturb" setting kept on the server.
package com.yymobile.core.setting;

public interface IDontDisturbCore {
    void queryDontDisturbStatus(long uid);
    void updateDontDisturbSetting(int open);
}
