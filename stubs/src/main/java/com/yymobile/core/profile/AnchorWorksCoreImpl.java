// Stand-in for the app's cores: the works core without a server; requests get no answer.
package com.yymobile.core.profile;

public class AnchorWorksCoreImpl implements IAnchorWorksCore {
    @Override
    public void requestAnchorWorks(long anchorUid) {
    }

    @Override
    public void requestAnchorWorksNextPage(long anchorUid) {
    }

    @Override
    public void requestAnchorRePlayWorks(long anchorUid, int category) {
    }

    @Override
    public void requestAnchorRePlayWorksNextPage(long anchorUid, int category) {
    }
}
