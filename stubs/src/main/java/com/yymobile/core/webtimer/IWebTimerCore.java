// Stand-in for the app's cores: IWebTimerCore, timers (by id) that web pages share and that outlive a single page.
package com.yymobile.core.webtimer;

import com.yy.mobile.util.javascript.apiModule.INewJSCallback;
import org.json.JSONObject;

public interface IWebTimerCore {
    void setTimer(JSONObject data, INewJSCallback callback);
    String getTimer(String id);
    String pauseTimer(String id);
    String destoryTimer(String id);
    void destroyWeb(String id, INewJSCallback callback);
}
