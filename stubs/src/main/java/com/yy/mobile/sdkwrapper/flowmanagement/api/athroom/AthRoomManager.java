// Stand-in for the app's SDK: the live room's video and channel APIs (no live engine: settings are kept,
// join listeners are held and never called).
package com.yy.mobile.sdkwrapper.flowmanagement.api.athroom;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.athena.live.api.callback.JoinChannelListener;

public final class AthRoomManager {
    public static final AthRoomManager INSTANCE = new AthRoomManager();

    public static final class VideoApi {
        private volatile int mDecodeType = 1;

        /** 1 software, 2 hardware decoding. */
        public void setDecodeType(int type) {
            mDecodeType = type;
        }
    }

    public static final class LiveKitChannelComponentApi {
        private final List<JoinChannelListener> mListeners = new CopyOnWriteArrayList<>();

        public void addJoinChannelListener(JoinChannelListener listener) {
            if (listener != null && !mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
    }

    private final VideoApi mVideoApi = new VideoApi();
    private final LiveKitChannelComponentApi mChannelApi = new LiveKitChannelComponentApi();

    private AthRoomManager() {
    }

    public VideoApi getVideoApi() {
        return mVideoApi;
    }

    public LiveKitChannelComponentApi getLiveKitChannelComponentApi() {
        return mChannelApi;
    }
}
