// Stand-in for the app's SDK: state of the host's home page store (immutable; reducers make a new one).
package com.yy.mobile.plugin.homeapi.store;

import android.app.Activity;

import com.yy.mobile.util.activity.YYActivityManager;
import com.yymobile.core.official_activity_msg.QuickEntryYYAtyEntity;

public class HomePageState {
    private final Class<?> mainActivityClass;
    private final QuickEntryYYAtyEntity quickEntryOfficialMsg;

    public HomePageState() {
        this(null, null);
    }

    public HomePageState(Class<?> mainActivityClass, QuickEntryYYAtyEntity quickEntryOfficialMsg) {
        this.mainActivityClass = mainActivityClass;
        this.quickEntryOfficialMsg = quickEntryOfficialMsg;
    }

    /** The host's main activity class: the one stored, else that of the main activity the host has set; or null. */
    public Class<?> getMainActivityClass() {
        if (mainActivityClass != null) {
            return mainActivityClass;
        }
        Activity main = YYActivityManager.INSTANCE.getMainActivity();
        return main == null ? null : main.getClass();
    }

    public QuickEntryYYAtyEntity getQuickEntryOfficialMsg() {
        return quickEntryOfficialMsg;
    }

    public HomePageState withQuickEntryOfficialMsg(QuickEntryYYAtyEntity msg) {
        return new HomePageState(mainActivityClass, msg);
    }
}
