// Stand-in for the app's cores: ClassifyTemplateMessage, a category of the message center with its unread count.
package com.yymobile.core.messagenotifycenter.templetmessage;

public class ClassifyTemplateMessage extends TemplateMessage {
    public int classifyId;
    public String classifyName;
    public int classifyImage;
    public int noReadNum;
}
