// Stand-in for the app's SDK: a live-protocol event (MultiKickOffResEventArgs).
package com.yy.mobile.sdkwrapper.yylive.event;

public class MultiKickOffResEventArgs {
}
