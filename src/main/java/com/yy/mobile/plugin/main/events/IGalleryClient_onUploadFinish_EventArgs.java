/*
 * Reports the end of an upload batch with success and failure counts, an error message and a data
 * string; the constructor fills four final fields and the getters return them unchanged.
 */
package com.yy.mobile.plugin.main.events;

/** Bus event for {@code IGalleryClient.onUploadFinish}. */
public class IGalleryClient_onUploadFinish_EventArgs {
    /**
     * Nothing here ties the two counts to each other or to errMsg, so a reader must decide how to
     * treat a mix such as two successes and one failure.
     */
    private final int successCount;
    private final int failCount;
    private final String errMsg;
    private final String data;

    public IGalleryClient_onUploadFinish_EventArgs(
            int successCount,
            int failCount,
            String errMsg,
            String data) {
        this.successCount = successCount;
        this.failCount = failCount;
        this.errMsg = errMsg;
        this.data = data;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getData() {
        return data;
    }
}
