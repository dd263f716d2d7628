// Stand-in for the app's cores: ChannelState, whether the app is in a live channel.
package com.yymobile.core.channel;

public enum ChannelState {
    No_Channel, In_Channel
}
