// Stand-in for the app's cores: the channel core without the live engine: no channel is ever joined, so the current channel stays empty.
package com.yymobile.core.basechannel;

import com.yymobile.core.channel.ChannelInfo;
import java.util.Map;

public class ChannelLinkCoreImpl implements IChannelLinkCore {
    private final ChannelInfo mCurrentChannel = new ChannelInfo();

    @Override
    public void joinChannel(long sid, long ssid, String templateId, Map<String, String> extendInfo) {
    }

    @Override
    public void joinChannelByKickMulti(long sid, long ssid, SessMultiKick kick, String reason, Map<String, String> extendInfo) {
    }

    @Override
    public void leaveChannel() {
    }

    @Override
    public ChannelInfo getCurrentChannelInfo() {
        return mCurrentChannel;
    }

    @Override
    public long getCurrentTopMicId() {
        return 0;
    }

    @Override
    public long getTopMicIntervall() {
        return 0;
    }

    @Override
    public boolean isOpenMic() {
        return false;
    }

    @Override
    public void openMicToGroup() {
    }

    @Override
    public void closeMicToGroup() {
    }
}
