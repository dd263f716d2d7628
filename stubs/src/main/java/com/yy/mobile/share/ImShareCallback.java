// Stand-in for the app's SDK: told how a share into IM went.
package com.yy.mobile.share;

public interface ImShareCallback {
}
