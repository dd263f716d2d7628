// Stand-in for the app's SDK: options for building a plain web view.
package com.yy.mobile.ui.webview.purewebview;

public class PureWebviewUtil {
    public static class BuilderParamter {
        public boolean isInvisible;
        public boolean isDisablePull;
        public boolean isDisableJavascript;
        public boolean isTrans;
        public String url;
        public boolean isWebviewFeatureSet;
        public int webviewFeature;
        public boolean isOpenStatus;
    }
}
