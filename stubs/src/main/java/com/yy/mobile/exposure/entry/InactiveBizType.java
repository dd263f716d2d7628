// Stand-in for the app's SDK: where an inactive-user exposure entry shows.
package com.yy.mobile.exposure.entry;

public enum InactiveBizType {
    HOME_PAGE, NEAR_BY
}
