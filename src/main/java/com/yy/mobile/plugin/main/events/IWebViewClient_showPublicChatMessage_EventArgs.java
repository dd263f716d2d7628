/*
 * Carries one public chat line: the sender's uid, a nick and the content string. Because nick and
 * content are both Strings, swapping them in the constructor call compiles without error.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IWebViewClient.showPublicChatMessage}. */
public class IWebViewClient_showPublicChatMessage_EventArgs {
    private final long uid;
    private final String nick;
    private final String content;

    public IWebViewClient_showPublicChatMessage_EventArgs(long uid, String nick, String content) {
        this.uid = uid;
        this.nick = nick;
        this.content = content;
    }

    public long getUid() {
        return uid;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }
}
