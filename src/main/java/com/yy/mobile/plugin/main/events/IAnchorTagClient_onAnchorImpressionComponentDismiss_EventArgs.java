package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IAnchorTagClient.onAnchorImpressionComponentDismiss}. */
public class IAnchorTagClient_onAnchorImpressionComponentDismiss_EventArgs {
}
