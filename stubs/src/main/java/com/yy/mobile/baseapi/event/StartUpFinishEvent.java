// Stand-in for the app's SDK: bus event that the start-up work has finished.
package com.yy.mobile.baseapi.event;

public class StartUpFinishEvent {
}
