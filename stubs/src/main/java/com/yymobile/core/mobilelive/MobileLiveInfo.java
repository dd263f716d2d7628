// Stand-in for the app's cores: MobileLiveInfo, the mobile live show the user is in.
package com.yymobile.core.mobilelive;

public class MobileLiveInfo {
    public String programId = "";
}
