// Stand-in for the app's cores: IAnchorWorksCore, an anchor's works and replays (server side).
package com.yymobile.core.profile;

public interface IAnchorWorksCore {
    void requestAnchorWorks(long anchorUid);
    void requestAnchorWorksNextPage(long anchorUid);
    void requestAnchorRePlayWorks(long anchorUid, int category);
    void requestAnchorRePlayWorksNextPage(long anchorUid, int category);
}
