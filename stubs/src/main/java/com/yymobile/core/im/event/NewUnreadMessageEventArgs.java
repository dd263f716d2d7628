// Stand-in for the app's cores: NewUnreadMessageEventArgs, bus event: a new unread IM message arrived.
package com.yymobile.core.im.event;

public class NewUnreadMessageEventArgs {
    private final long buddyId;
    private final String nickName;
    private final String msgText;
    private final String iconUrl;
    private final boolean dummyFlag;

    public NewUnreadMessageEventArgs(long buddyId, String nickName, String msgText, String iconUrl, boolean dummyFlag) {
        this.buddyId = buddyId;
        this.nickName = nickName;
        this.msgText = msgText;
        this.iconUrl = iconUrl;
        this.dummyFlag = dummyFlag;
    }

    public long getBuddyId() {
        return buddyId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMsgText() {
        return msgText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isDummyFlag() {
        return dummyFlag;
    }
}
