// Stand-in for the app's cores: the share text core without a server: no text is configured, so callers use their own.
package com.yymobile.core.share;

public class ShareInfoCoreImpl implements IShareInfoCore {
    @Override
    public String getShareInfo(int scene, int platform, int field) {
        return "";
    }
}
