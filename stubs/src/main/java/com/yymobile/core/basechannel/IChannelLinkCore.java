// Stand-in for the app's cores: IChannelLinkCore, the live channel connection (joining, leaving, the mic).
package com.yymobile.core.basechannel;

import com.yymobile.core.channel.ChannelInfo;
import java.util.Map;

public interface IChannelLinkCore {
    void joinChannel(long sid, long ssid, String templateId, Map<String, String> extendInfo);
    void joinChannelByKickMulti(long sid, long ssid, SessMultiKick kick, String reason, Map<String, String> extendInfo);
    void leaveChannel();
    ChannelInfo getCurrentChannelInfo();
    long getCurrentTopMicId();
    long getTopMicIntervall();
    boolean isOpenMic();
    void openMicToGroup();
    void closeMicToGroup();
}
