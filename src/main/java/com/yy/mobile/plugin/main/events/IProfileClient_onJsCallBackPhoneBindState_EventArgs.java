/*
 * Pairs two strings, code and uid, both fixed by the constructor; uid is kept here as a String
 * rather than a long.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IProfileClient.onJsCallBackPhoneBindState}. */
public class IProfileClient_onJsCallBackPhoneBindState_EventArgs {
    private final String code;
    private final String uid;

    public IProfileClient_onJsCallBackPhoneBindState_EventArgs(String code, String uid) {
        this.code = code;
        this.uid = uid;
    }

    public String getCode() {
        return code;
    }

    public String getUid() {
        return uid;
    }
}
