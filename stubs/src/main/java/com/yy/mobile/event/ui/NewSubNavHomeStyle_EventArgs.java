// Stand-in for the app's SDK: bus event asking the sub-navigation home page (new style) to enter a random live room.
package com.yy.mobile.event.ui;

public class NewSubNavHomeStyle_EventArgs {
}
