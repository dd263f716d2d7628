// Stand-in for the app's SDK: a live-protocol event (JoinTimeoutEventArgs).
package com.yy.mobile.sdkwrapper.yylive.event;

public class JoinTimeoutEventArgs {
}
