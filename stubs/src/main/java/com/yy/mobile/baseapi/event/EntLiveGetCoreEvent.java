// Stand-in for the app's SDK: bus event that the live-entertainment cores are ready (posted by the host).
package com.yy.mobile.baseapi.event;

public class EntLiveGetCoreEvent {
}
