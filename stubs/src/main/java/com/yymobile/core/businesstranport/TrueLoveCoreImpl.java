// Stand-in for the app's cores: the true-love core without a server; queries get no answer.
package com.yymobile.core.businesstranport;

public class TrueLoveCoreImpl implements ITrueLoveCore {
    @Override
    public void queryAnchorFansNum(long anchorUid) {
    }
}
