// Stand-in for the app's SDK: the "fast pop sub page" A/B layer (default group: not from the main start).
package com.yy.mobile.abtest.nav;

import com.duowan.mobile.main.kinds.Kind;

public class FastPopSubPageAb implements Kind {
    @Override
    public String getName() {
        return "FastPopSubPageAb";
    }

    /** "yes" when sub pages open straight from the main start; the default group says "no". */
    public String isFromStartMain() {
        return "no";
    }
}
