// Stand-in for the app's SDK: a live-protocol event (KickOffnotifyEventArgs).
package com.yy.mobile.sdkwrapper.yylive.event;

public class KickOffnotifyEventArgs {
}
