// Stand-in for the app's SDK: host service opening a user's channel list screen.
package com.yy.mobile.main.channellist;

import android.content.Context;
import android.content.Intent;

public interface IGo2ChannelListAction {
    Intent getChannelListActivityIntent(Context context, long uid);
}
