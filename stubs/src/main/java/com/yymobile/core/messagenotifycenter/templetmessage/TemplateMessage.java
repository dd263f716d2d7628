// Stand-in for the app's cores: TemplateMessage, a message kept in the message center's store.
package com.yymobile.core.messagenotifycenter.templetmessage;

public class TemplateMessage extends BaseTemplateMessage {
}
