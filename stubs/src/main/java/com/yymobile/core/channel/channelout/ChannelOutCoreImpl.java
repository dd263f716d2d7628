// Stand-in for the app's cores: the channel-out core without a server; queries get no answer.
package com.yymobile.core.channel.channelout;

import com.yymobile.core.mobilelive.AnchorReplayInfo;
import io.reactivex.Observable;
import java.util.List;

public class ChannelOutCoreImpl implements IChannelOutCore {
    @Override
    public void reqChannelListById(long uid) {
    }

    @Override
    public void queryChannelLivingStatus(List<ChannelStatusId> ids) {
    }

    @Override
    public Observable<AnchorReplayInfo> requestReplayData(long uid, int page, int pageSize) {
        return Observable.empty();
    }

    @Override
    public Observable<List<String>> queryBarrageStrList(String pid) {
        return Observable.empty();
    }
}
