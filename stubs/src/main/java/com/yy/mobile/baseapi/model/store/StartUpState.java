// Stand-in for the app's SDK: how long ago the app started (a YYState field).
package com.yy.mobile.baseapi.model.store;

public enum StartUpState {
    NONE, ONE_SECOND, THREE_SECOND, FIVE_SECOND, TEN_SECOND
}
