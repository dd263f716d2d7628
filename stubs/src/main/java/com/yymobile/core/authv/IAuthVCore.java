// Stand-in for the app's cores: IAuthVCore, asks for a singer's verified (V) state (server side).
package com.yymobile.core.authv;

import java.util.Map;

public interface IAuthVCore {
    void querySingerAuthVInfo(long uid, Map<String, String> extendInfo);
}
