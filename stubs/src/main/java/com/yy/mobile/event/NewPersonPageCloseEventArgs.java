// Stand-in for the app's SDK: bus event that the personal page closed.
package com.yy.mobile.event;

public class NewPersonPageCloseEventArgs {
}
