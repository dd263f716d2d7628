/*
 * Carries the outcome of a photo-share request: an int result, an error message, a list of
 * ShareModel entries and the photo's id, all set once by the constructor and read back through
 * getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.gallery.module.ShareModel;
import java.util.List;

/** Bus event for {@code IGalleryClient.onSharePhotoUrl}. */
public class IGalleryClient_onSharePhotoUrl_EventArgs {
    private final int result;
    private final String errorMsg;
    private final List<ShareModel> shareModel;
    private final long photoId;

    public IGalleryClient_onSharePhotoUrl_EventArgs(
            int result,
            String errorMsg,
            List<ShareModel> shareModel,
            long photoId) {
        this.result = result;
        this.errorMsg = errorMsg;
        // The list is stored by reference, not copied, so later changes to it by whoever built the
        // event are seen by every reader.
        this.shareModel = shareModel;
        this.photoId = photoId;
    }

    public int getResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public List<ShareModel> getShareModel() {
        return shareModel;
    }

    public long getPhotoId() {
        return photoId;
    }
}
