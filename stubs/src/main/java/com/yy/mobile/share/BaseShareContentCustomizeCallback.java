// Stand-in for the app's SDK: lets the caller adjust the params for the platform the user picked.
package com.yy.mobile.share;

public interface BaseShareContentCustomizeCallback {
    /** Returns true to stop the share. */
    boolean onShare(BasePlatform platform, BasePlatform.ShareParams paramsToShare);
}
