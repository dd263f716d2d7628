// Stand-in for the app's cores: the V-state core without a server; queries get no answer.
package com.yymobile.core.authv;

import java.util.Map;

public class AuthVCoreImpl implements IAuthVCore {
    @Override
    public void querySingerAuthVInfo(long uid, Map<String, String> extendInfo) {
    }
}
