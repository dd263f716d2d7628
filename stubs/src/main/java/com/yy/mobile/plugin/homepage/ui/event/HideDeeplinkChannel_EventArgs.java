// Stand-in for the app's SDK: bus event asking to hide the deep-link "back to" bubble.
package com.yy.mobile.plugin.homepage.ui.event;

public class HideDeeplinkChannel_EventArgs {
}
