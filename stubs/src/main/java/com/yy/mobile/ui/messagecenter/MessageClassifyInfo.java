// Stand-in for the app's SDK: one category of the message center with its unread count.
package com.yy.mobile.ui.messagecenter;

public class MessageClassifyInfo {
    private final String classifyName;
    private final int icon;
    private int unReadCount;
    private int classifyId;

    public MessageClassifyInfo(String classifyName, int icon) {
        this.classifyName = classifyName;
        this.icon = icon;
    }

    public String getClassifyName() { return classifyName; }
    public int getIcon() { return icon; }
    public int getUnReadCount() { return unReadCount; }
    public void setUnReadCount(int unReadCount) { this.unReadCount = unReadCount; }
    public int getClassifyId() { return classifyId; }
    public void setClassifyId(int classifyId) { this.classifyId = classifyId; }
}
