// Stand-in for the app's cores: IChannelOutCore, asks about channels from outside them (owner's channels, live state, replays, barrage words).
package com.yymobile.core.channel.channelout;

import com.yymobile.core.mobilelive.AnchorReplayInfo;
import io.reactivex.Observable;
import java.util.List;

public interface IChannelOutCore {
    void reqChannelListById(long uid);
    void queryChannelLivingStatus(List<ChannelStatusId> ids);
    Observable<AnchorReplayInfo> requestReplayData(long uid, int page, int pageSize);
    Observable<List<String>> queryBarrageStrList(String pid);
}
