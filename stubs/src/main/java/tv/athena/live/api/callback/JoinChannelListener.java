// Stand-in for the Athena live SDK: told about joining and leaving a channel.
package tv.athena.live.api.callback;

import tv.athena.live.streambase.model.Channel;

public interface JoinChannelListener {
    void willJoin(Channel channel);

    void onJoinSuccess(Channel channel);

    void onJoinFailed(int code, String message);

    void onLeave();
}
