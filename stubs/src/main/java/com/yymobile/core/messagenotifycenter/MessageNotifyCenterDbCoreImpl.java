// Stand-in for the app's cores: the message center database: empty, as nothing is pushed (the count answer comes as a bus event).
package com.yymobile.core.messagenotifycenter;

public class MessageNotifyCenterDbCoreImpl implements IMessageNotifyCenterDbCore {
    @Override
    public void queryAllMessageNotifyCenterStatusNum() {
    }
}
