/*
 * Carries a list of TemplateMessage entries and a CoreError; both are final and the getters return
 * them as passed.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.messagenotifycenter.templetmessage.TemplateMessage;
import java.util.List;

/** Bus event for {@code IMessageNotifyCenterClient.onQueryMessageNotifyCenterClassifyAndThreeMessage}. */
public class IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs {
    /**
     * The element type here is TemplateMessage, not the BaseTemplateMessage used by the other
     * query events, and the list is shared by reference rather than copied.
     */
    private final List<TemplateMessage> templateMessages;
    private final CoreError error;

    public IMessageNotifyCenterClient_onQueryMessageNotifyCenterClassifyAndThreeMessage_EventArgs(
            List<TemplateMessage> templateMessages,
            CoreError error) {
        this.templateMessages = templateMessages;
        this.error = error;
    }

    public List<TemplateMessage> getTemplateMessages() {
        return templateMessages;
    }

    public CoreError getError() {
        return error;
    }
}
