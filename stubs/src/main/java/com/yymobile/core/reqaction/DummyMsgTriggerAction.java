// Stand-in for the app's cores: DummyMsgTriggerAction, a store action that triggers the dummy (wake-up) message request.
package com.yymobile.core.reqaction;

import com.yy.mobile.model.Action;

public class DummyMsgTriggerAction implements Action<Void> {
}
