// Stand-in for the app's cores: SmallVideoWorksInfo, a short video (or audio) among an anchor's works.
package com.yymobile.core.profile;

public class SmallVideoWorksInfo extends WorksInfo {
    public String resid;
    public String resdesc;
    public String songname;
    public String snapshoturl;
    public String resourcetype;
    public String watchcount;
}
