package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IShakeClient.onShakeEndEvent}. */
public class IShakeClient_onShakeEndEvent_EventArgs {
}
