// Stand-in for the app's cores: UpdateImBubbleMsgAction, a store action that refreshes the IM bubble message.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class UpdateImBubbleMsgAction implements Action<Object> {
}
