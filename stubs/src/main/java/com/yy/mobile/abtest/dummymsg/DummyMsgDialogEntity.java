// Stand-in for the app's SDK: a private message waiting to be shown in a popup.
package com.yy.mobile.abtest.dummymsg;

public class DummyMsgDialogEntity {
    public final String nickName;
    public final String content;
    public final String iconUrl;
    public final long buddyId;

    public DummyMsgDialogEntity(String nickName, String content, String iconUrl, long buddyId) {
        this.nickName = nickName;
        this.content = content;
        this.iconUrl = iconUrl;
        this.buddyId = buddyId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public long getBuddyId() {
        return buddyId;
    }
}
