// Stand-in for the app's SDK: base of the bridge APIs that CoreApiManager hands out.
package com.yy.mobile.ylink.bridge.coreapi;

public abstract class BaseApi {
}
