// Stand-in for the app's cores: MessageNotifyDataForIm, the newest message-center messages shown on the IM page.
package com.yymobile.core.messagenotifycenter.templetmessage;

import java.util.ArrayList;
import java.util.List;

public class MessageNotifyDataForIm {
    public int unreadCount;
    public List<BaseTemplateMessage> messages = new ArrayList<>();
}
