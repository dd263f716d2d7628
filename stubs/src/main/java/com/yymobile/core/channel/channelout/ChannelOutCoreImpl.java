// Stand-in for the app's cores: the channel-out core without a server; queries get no answer, but for an anchor's
// replays, asked of the server at the base address ({code, message, data: AnchorReplayInfo}).
package com.yymobile.core.channel.channelout;

import com.yy.mobile.http.DefaultRequestParam;
import com.yy.mobile.http.RequestManager;
import com.yymobile.core.UriProvider;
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
        DefaultRequestParam param = new DefaultRequestParam();
        param.put("uid", String.valueOf(uid));
        param.put("page", String.valueOf(page));
        param.put("pageSize", String.valueOf(pageSize));
        return RequestManager.instance().getData(UriProvider.SERVER + "/replay/list", param, AnchorReplayInfo.class);
    }

    @Override
    public Observable<List<String>> queryBarrageStrList(String pid) {
        return Observable.empty();
    }
}
