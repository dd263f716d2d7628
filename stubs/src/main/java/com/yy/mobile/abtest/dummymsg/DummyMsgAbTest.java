// Stand-in for the app's SDK: the dummy-message A/B layer (default group): keeps the pending popup message and the ids seen.
package com.yy.mobile.abtest.dummymsg;

import com.duowan.mobile.main.kinds.Kind;

import java.util.LinkedHashSet;
import java.util.Set;

public class DummyMsgAbTest implements Kind {
    private DummyMsgDialogEntity mPending;
    private final Set<Long> mMsgIds = new LinkedHashSet<>();

    @Override
    public String getName() {
        return "DummyMsgAbTest";
    }

    public synchronized DummyMsgDialogEntity getPopupDialogInfo() {
        return mPending;
    }

    /** Keeps the message to show later (null clears it); a newer one replaces an older one. */
    public synchronized void savePopupDialogInfo(DummyMsgDialogEntity info) {
        mPending = info;
    }

    /** Drops the pending popup message. */
    public synchronized void cleanDialogInfo() {
        mPending = null;
    }

    public synchronized void saveDummyMsgId(long buddyId) {
        mMsgIds.add(buddyId);
    }
}
