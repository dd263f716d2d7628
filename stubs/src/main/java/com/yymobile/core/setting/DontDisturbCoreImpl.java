// Stand-in for the app's cores: the do-not-disturb core without a server; queries and updates get no answer.
package com.yymobile.core.setting;

public class DontDisturbCoreImpl implements IDontDisturbCore {
    @Override
    public void queryDontDisturbStatus(long uid) {
    }

    @Override
    public void updateDontDisturbSetting(int open) {
    }
}
