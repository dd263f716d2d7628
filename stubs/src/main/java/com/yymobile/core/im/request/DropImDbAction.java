// Stand-in for the app's cores: DropImDbAction, a store action that drops the IM database.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class DropImDbAction implements Action<Object> {
}
