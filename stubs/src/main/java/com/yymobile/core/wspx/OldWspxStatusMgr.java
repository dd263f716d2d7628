// Stand-in for the app's cores: OldWspxStatusMgr, the older carrier free-data sign-up (phone number and package);
// none is stored on this install.
package com.yymobile.core.wspx;

public class OldWspxStatusMgr {

    public static class WspxStateInfo {
        public String wspxPhoneNumber;
        public String packageId;
    }

    public static WspxStateInfo getWspxStateInfo() {
        return null;
    }
}
