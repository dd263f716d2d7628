/*
 * Immutable payload carrying the SessMultiKick given at construction; the getter returns that same
 * object, not a copy.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.basechannel.SessMultiKick;

/** Bus event for {@code IChannelLinkClient.onCurrentMultiKick}. */
public class IChannelLinkClient_onCurrentMultiKick_EventArgs {
    private final SessMultiKick kick;

    public IChannelLinkClient_onCurrentMultiKick_EventArgs(SessMultiKick kick) {
        this.kick = kick;
    }

    public SessMultiKick getKick() {
        return kick;
    }
}
