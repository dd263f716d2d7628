// Stand-in for the app's SDK: store action setting the official-activity message shown in the quick entry.
package com.yy.mobile.plugin.homeapi.store.action;

import com.yy.mobile.model.Action;
import com.yymobile.core.official_activity_msg.QuickEntryYYAtyEntity;

public class HomePageState_QuickEntryOfficialMsgAction implements Action<Object> {
    private final QuickEntryYYAtyEntity quickEntryOfficialMsg;

    public HomePageState_QuickEntryOfficialMsgAction(QuickEntryYYAtyEntity msg) {
        quickEntryOfficialMsg = msg;
    }

    public QuickEntryYYAtyEntity getQuickEntryOfficialMsg() {
        return quickEntryOfficialMsg;
    }
}
