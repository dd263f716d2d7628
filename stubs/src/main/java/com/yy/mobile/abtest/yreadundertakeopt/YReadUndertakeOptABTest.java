// Stand-in for the app's SDK: the read-page A/B layer (default group: the back key is never swallowed).
package com.yy.mobile.abtest.yreadundertakeopt;

import com.duowan.mobile.main.kinds.Kind;

public class YReadUndertakeOptABTest implements Kind {
    @Override
    public String getName() {
        return "YReadUndertakeOptABTest";
    }

    /** Whether back on a read page opened from a push is handled by the layer (never, in the default group). */
    public boolean isYReadBackFromPush(String from, String fromPushYRead) {
        return false;
    }
}
