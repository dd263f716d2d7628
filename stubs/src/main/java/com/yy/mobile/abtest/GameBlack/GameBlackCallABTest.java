// Stand-in for the app's A/B test "game black call": the control group, in which the call entrance stays hidden.
package com.yy.mobile.abtest.GameBlack;

import com.duowan.mobile.main.kinds.Kind;

public class GameBlackCallABTest implements Kind {

    public boolean isShowCallEntrance() {
        return false;
    }

    @Override
    public String getName() {
        return "对照组";
    }
}
