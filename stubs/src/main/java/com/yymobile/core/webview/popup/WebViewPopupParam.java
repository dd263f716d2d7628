// Stand-in for the app's cores: WebViewPopupParam, how a web popup looks: page, size and place per orientation,
// background, close button and title bar (also parsed from a web page's JSON).
package com.yymobile.core.webview.popup;

import java.io.Serializable;

public class WebViewPopupParam implements Serializable {

    public enum AnimationType {
        NONE, SLIDE_FROMBOTTOM
    }

    public static class WebViewPopupPosParam implements Serializable {
        public enum SizeType {
            PX, DP, DesignedPX
        }

        /** Turned into the numbers 0, 1, 2 that width/height placement reads. */
        public enum HorizontalGravity {
            LEFT, CENTER, RIGHT
        }

        public enum VerticalGravity {
            TOP, CENTER, BOTTOM
        }

        public Integer width;
        public Integer height;
        public SizeType sizeType;
        /** 0 left, 1 centre, 2 right. */
        public Integer horizontalGravity;
        /** 0 top, 1 centre, 2 bottom. */
        public Integer verticalGravity;
        /** Window animation style, or null. */
        public Integer animationResId;
    }

    public static class WebViewPopupCloseParam implements Serializable {
        public Boolean isShow;
        public Integer iconResId;
        public Integer closeIconResId;
        public String tag;
        /** Fractions of the screen width and height. */
        public double leftMargin;
        public double topMargin;
    }

    public static class WebViewPopupTitleBarParam implements Serializable {
        public enum TitleBarType {
            /** The page starts below the title bar. */
            LINEAR_CONTENT,
            /** The title bar lies over the page. */
            OVERLAY_CONTENT
        }

        public boolean withTitleBar;
        public String titleText;
        public String titleTextColor;
        public Float titleTextSize;
        public Integer backIconResId;
        public Integer closeIconResId;
        public TitleBarType titleBarType;
    }

    public String url;
    /** The business that opened the popup; reported with the popup's show and dismiss. */
    public String from;
    public boolean isFullScreen;
    public boolean isSpecialExitAnim;
    /** Screen point (px) the popup collapses towards when it closes with the special exit. */
    public float exitCollapseX;
    public float exitCollapseY;
    public Boolean cancelable;
    public Float dimAlpha;
    public String backGroundColor;
    public Float backGroundAlpha;
    public WebViewPopupPosParam portrait;
    public WebViewPopupPosParam landscape;
    public WebViewPopupCloseParam closeBtnParam;
    public WebViewPopupTitleBarParam titleBarParam;
}
