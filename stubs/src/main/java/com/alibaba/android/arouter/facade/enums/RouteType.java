// Stand-in for the ARouter fork: what a route leads to.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY,
    FRAGMENT,
    PROVIDER
}
