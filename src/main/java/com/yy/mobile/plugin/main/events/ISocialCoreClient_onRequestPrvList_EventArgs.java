/*
 * Carries a list of strings; the list is stored by reference, so the receiver sees any later
 * changes the sender makes to it.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

/** Bus event for {@code ISocialCoreClient.onRequestPrvList}. */
public class ISocialCoreClient_onRequestPrvList_EventArgs {
    private final List<String> prvList;

    public ISocialCoreClient_onRequestPrvList_EventArgs(List<String> prvList) {
        this.prvList = prvList;
    }

    public List<String> getPrvList() {
        return prvList;
    }
}
