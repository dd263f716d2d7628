/*
 * Carries a list of strings named datas; like the other list events here, it keeps the caller's
 * list reference rather than a copy.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

/** Bus event for {@code ISocialCoreClient.onUpdateProvList}. */
public class ISocialCoreClient_onUpdateProvList_EventArgs {
    private final List<String> datas;

    public ISocialCoreClient_onUpdateProvList_EventArgs(List<String> datas) {
        this.datas = datas;
    }

    public List<String> getDatas() {
        return datas;
    }
}
