// Stand-in for the app's cores: FetchMyFriendVerificationPolicyAction, a store action that asks for the user's friend-request policy.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class FetchMyFriendVerificationPolicyAction implements Action<Object> {
}
