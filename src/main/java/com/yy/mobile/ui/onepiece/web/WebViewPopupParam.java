/*
 * Plain holder for a web popup's settings filled by loadJson, among them per-orientation position
 * and size as screen fractions, an activity name, a pull-refresh switch and a portrait corner
 * radius.
 */
package com.yy.mobile.ui.onepiece.web;

public class WebViewPopupParam {
    public String actName;

    //是否安卓设置布局
    public boolean isAndroidSetLayout = false;

    //webview是否显示
    public boolean isWebShow = false;

    public double portraitX;
    public double portraitY;
    public double portraitWidth;
    public double portraitHeight;
    public double landscapeX;
    public double landscapeY;
    public double landscapeWidth;
    public double landscapeHeight;

    public boolean isCanPullRefresh;
    /**
     * 圆角角度 dp为单位
     **/
    public int cornerRadius;
}
