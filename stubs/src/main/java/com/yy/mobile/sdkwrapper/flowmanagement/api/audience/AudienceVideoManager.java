// Stand-in for the app's SDK: audience video settings (no live engine; the mixture flag is kept).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

public class AudienceVideoManager {
    private static final AudienceVideoManager INSTANCE = new AudienceVideoManager();
    private volatile boolean mNeedMixture;

    public static AudienceVideoManager getInstance() {
        return INSTANCE;
    }

    public void setVideoNeedMixture(boolean needMixture) {
        mNeedMixture = needMixture;
    }
}
