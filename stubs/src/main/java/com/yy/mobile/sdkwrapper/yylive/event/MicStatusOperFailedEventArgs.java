// Stand-in for the app's SDK: a live-protocol event (MicStatusOperFailedEventArgs).
package com.yy.mobile.sdkwrapper.yylive.event;

public class MicStatusOperFailedEventArgs {
}
