// Stand-in for the app's cores: IMessageNotifyCenterDbCore, the message center's database.
package com.yymobile.core.messagenotifycenter;

public interface IMessageNotifyCenterDbCore {
    void queryAllMessageNotifyCenterStatusNum();
}
