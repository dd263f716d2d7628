/*
 * Carries a reply that lists anchors: a Uint32 result, a uid, a map from Uint32 keys to
 * TrueLoveInfo.TrueLoveUserData, and a map of extra string pairs. All four fields are final and
 * set once in the constructor, and both maps are stored and returned by reference, so changes the
 * sender makes later are visible to receivers.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.businesstranport.TrueLoveInfo;
import java.util.Map;

/** Bus event for {@code ITrueLoveClient.onAllTloveAnchor}. */
public class ITrueLoveClient_onAllTloveAnchor_EventArgs {
    private final Uint32 result;
    private final long uid;
    private final Map<Uint32, TrueLoveInfo.TrueLoveUserData> mAnchorList;
    private final Map<String, String> extendInfo;

    public ITrueLoveClient_onAllTloveAnchor_EventArgs(
            Uint32 result,
            long uid,
            Map<Uint32, TrueLoveInfo.TrueLoveUserData> mAnchorList,
            Map<String, String> extendInfo) {
        this.result = result;
        this.uid = uid;
        this.mAnchorList = mAnchorList;
        this.extendInfo = extendInfo;
    }

    /**
     * The result is a Uint32 object rather than a primitive, so it is null whenever the sender
     * passed null, and it must be checked before use.
     */
    public Uint32 getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public Map<Uint32, TrueLoveInfo.TrueLoveUserData> getMAnchorList() {
        return mAnchorList;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }
}
