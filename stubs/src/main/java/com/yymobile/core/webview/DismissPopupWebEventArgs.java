// Stand-in for the app's cores: DismissPopupWebEventArgs, bus event asking open web popups to close.
package com.yymobile.core.webview;

public class DismissPopupWebEventArgs {
}
