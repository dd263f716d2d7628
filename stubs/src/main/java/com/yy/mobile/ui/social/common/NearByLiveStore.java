// Stand-in for the app's SDK: which page of the home pager the nearby list is on.
package com.yy.mobile.ui.social.common;

public class NearByLiveStore {
    public static final NearByLiveStore INSTANCE = new NearByLiveStore();

    public static volatile int index;

    public static int getIndex() {
        return index;
    }

    public static void setIndex(int pagerIndex) {
        index = pagerIndex;
    }
}
