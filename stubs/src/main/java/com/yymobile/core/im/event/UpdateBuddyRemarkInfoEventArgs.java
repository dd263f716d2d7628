// Stand-in for the app's cores: UpdateBuddyRemarkInfoEventArgs, bus event: a friend's remark was updated.
package com.yymobile.core.im.event;

public class UpdateBuddyRemarkInfoEventArgs {
    private final String remark;

    public UpdateBuddyRemarkInfoEventArgs(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
