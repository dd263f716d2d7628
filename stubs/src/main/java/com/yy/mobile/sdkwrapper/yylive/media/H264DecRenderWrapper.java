// Stand-in for the app's SDK: whether the H.264 hardware renderer is there (no video engine here).
package com.yy.mobile.sdkwrapper.yylive.media;

public class H264DecRenderWrapper {
    public static boolean isAvailable() {
        return false;
    }
}
