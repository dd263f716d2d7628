// Stand-in for the app's cores: BaseTemplateMessage, a message of the message center laid out by a template.
package com.yymobile.core.messagenotifycenter.templetmessage;

import java.util.ArrayList;
import java.util.List;

public class BaseTemplateMessage {
    public long messageId;
    public int templateId;
    public long classifyId;
    public String msgClassify;
    public String messageName;
    public String messageType;
    /** 0 unread, 1 read. */
    public int messageStatus;
    public long messageTime;
    public String title;
    public String messageTitle;
    public String messageContent;
    public String messageSubContent;
    public String messageSrcContent;
    public String messageSrcId;
    public String messageReportId;
    public String messageAction;
    public String messageDetailAction;
    public String iconUrl;
    public String iconUid;
    public String iconAction;
    public int isMerge;
    public List<String> messageImage = new ArrayList<>();
    public List<String> messageSubContentImage = new ArrayList<>();
}
