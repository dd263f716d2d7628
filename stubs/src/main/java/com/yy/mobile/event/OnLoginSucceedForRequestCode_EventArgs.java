// Stand-in for the app's SDK: bus event that a login made for a request code succeeded.
package com.yy.mobile.event;

public class OnLoginSucceedForRequestCode_EventArgs {
    private final long mUid;
    private final String mRequestCode;

    public OnLoginSucceedForRequestCode_EventArgs(long uid, String requestCode) {
        mUid = uid;
        mRequestCode = requestCode;
    }

    public long getmUid() {
        return mUid;
    }

    public String getmRequestCode() {
        return mRequestCode;
    }
}
