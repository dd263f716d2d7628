// Stand-in for the app's SDK: the share view core a plug-in provides (ShareViewCoreImpl).
package com.yy.mobile.share;

public interface IShareViewCore {
}
