/*
 * Immutable payload carrying one message string, fixed at construction and returned unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code ICameraClient.alertCameraUploadMsg}. */
public class ICameraClient_alertCameraUploadMsg_EventArgs {
    private final String msg;

    public ICameraClient_alertCameraUploadMsg_EventArgs(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
