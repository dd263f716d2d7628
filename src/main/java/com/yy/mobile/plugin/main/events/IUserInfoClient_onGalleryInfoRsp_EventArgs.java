/*
 * Carries a gallery-info reply made of an int result, a uid, a url string and a map of string
 * content data. The Qupai, Shenqu and Tiezi info events have the same four fields in the same
 * constructor order, so only the class type tells them apart.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Bus event for {@code IUserInfoClient.onGalleryInfoRsp}. */
public class IUserInfoClient_onGalleryInfoRsp_EventArgs {
    private final int result;
    private final long uid;
    private final String url;
    private final Map<String, String> contentInfo;

    public IUserInfoClient_onGalleryInfoRsp_EventArgs(
            int result,
            long uid,
            String url,
            Map<String, String> contentInfo) {
        this.result = result;
        this.uid = uid;
        this.url = url;
        this.contentInfo = contentInfo;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getContentInfo() {
        return contentInfo;
    }
}
