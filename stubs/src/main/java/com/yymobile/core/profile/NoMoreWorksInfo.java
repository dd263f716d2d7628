// Stand-in for the app's cores: NoMoreWorksInfo, the footer item after an anchor's last works.
package com.yymobile.core.profile;

public class NoMoreWorksInfo extends WorksInfo {
    public static final NoMoreWorksInfo INSTANCE = new NoMoreWorksInfo();

    private NoMoreWorksInfo() {
    }
}
