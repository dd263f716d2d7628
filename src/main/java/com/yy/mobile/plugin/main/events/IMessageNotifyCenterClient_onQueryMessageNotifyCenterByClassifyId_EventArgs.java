/*
 * Carries a list of BaseTemplateMessage entries with a CoreError and a from string for a
 * by-classify-id query; its fields match the query-all event, but the two are separate types.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.messagenotifycenter.templetmessage.BaseTemplateMessage;
import java.util.List;

/** Bus event for {@code IMessageNotifyCenterClient.onQueryMessageNotifyCenterByClassifyId}. */
public class IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs {
    /**
     * The list is stored by reference, not copied, so the poster and every reader see the same
     * list object.
     */
    private final List<BaseTemplateMessage> messagesList;
    private final CoreError error;
    private final String from;

    public IMessageNotifyCenterClient_onQueryMessageNotifyCenterByClassifyId_EventArgs(
            List<BaseTemplateMessage> messagesList,
            CoreError error,
            String from) {
        this.messagesList = messagesList;
        this.error = error;
        this.from = from;
    }

    public List<BaseTemplateMessage> getMessagesList() {
        return messagesList;
    }

    public CoreError getError() {
        return error;
    }

    public String getFrom() {
        return from;
    }
}
