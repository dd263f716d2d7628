// Stand-in for the app's SDK: one rule of when the inactive-user exposure entry or dialog may show.
package com.yy.mobile.exposure;

public class ShowRule {
    public int ruleId = -1;
    public int type;

    public ShowRule() {
    }

    public ShowRule(int ruleId, int type) {
        this.ruleId = ruleId;
        this.type = type;
    }
}
