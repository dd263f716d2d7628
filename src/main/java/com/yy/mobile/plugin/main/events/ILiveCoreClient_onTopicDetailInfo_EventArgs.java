/*
 * Pairs an int code with a TopicDetailInfo object; both are set once in the constructor and
 * returned unchanged, with no check that data is non-null.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.live.livedata.TopicDetailInfo;

/** Bus event for {@code ILiveCoreClient.onTopicDetailInfo}. */
public class ILiveCoreClient_onTopicDetailInfo_EventArgs {
    private final int code;
    private final TopicDetailInfo data;

    public ILiveCoreClient_onTopicDetailInfo_EventArgs(int code, TopicDetailInfo data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public TopicDetailInfo getData() {
        return data;
    }
}
