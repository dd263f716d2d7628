// Stand-in for the app's cores: WorksInfo, one of an anchor's works ("0" replay, "1" audio, "2" short video).
package com.yymobile.core.profile;

public class WorksInfo {
    public String worksType = "";
    /** Height-to-width ratio of the cover. */
    public double dpi;
}
