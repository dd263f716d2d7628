package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IShakeClient.onShakeStartEvent}. */
public class IShakeClient_onShakeStartEvent_EventArgs {
}
