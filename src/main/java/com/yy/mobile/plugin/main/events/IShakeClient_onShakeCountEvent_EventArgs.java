package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IShakeClient.onShakeCountEvent}. */
public class IShakeClient_onShakeCountEvent_EventArgs {
}
