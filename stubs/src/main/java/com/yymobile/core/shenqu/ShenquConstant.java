// Stand-in for the app's cores: ShenquConstant, the kinds of short-video (shenqu) resources.
package com.yymobile.core.shenqu;

public class ShenquConstant {
    public enum Type {
        Unknown, ShortVideo
    }
}
