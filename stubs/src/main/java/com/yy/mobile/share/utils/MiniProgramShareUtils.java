// Stand-in for the app's SDK: turns a WeChat share into a mini program share.
package com.yy.mobile.share.utils;

import com.yy.mobile.share.BasePlatform;

public class MiniProgramShareUtils {
    /** Share type the WeChat platform treats as a mini program card. */
    public static final int SHARE_TYPE_MINI_PROGRAM = 11;

    public static void configMiniProgramShare(BasePlatform.ShareParams params, String miniProgramPath) {
        if (params == null) {
            return;
        }
        params.setWxPath(miniProgramPath);
        params.setShareType(SHARE_TYPE_MINI_PROGRAM);
    }
}
