/*
 * Carries a list of file-path strings for a photo-selection result; the list is stored and
 * returned by reference, with no copy or null check.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

/** Bus event for {@code IWebViewClient.onOnePieceSelectPhotoResult}. */
public class IWebViewClient_onOnePieceSelectPhotoResult_EventArgs {
    private final List<String> filePaths;

    public IWebViewClient_onOnePieceSelectPhotoResult_EventArgs(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public List<String> getFilePaths() {
        return filePaths;
    }
}
