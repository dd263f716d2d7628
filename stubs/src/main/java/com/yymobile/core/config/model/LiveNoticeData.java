// Stand-in for the app's cores: LiveNoticeData, the config-center entry holding the live-notice interval (minutes) in key1.
package com.yymobile.core.config.model;

public class LiveNoticeData {
    public String key1;

    @Override
    public String toString() {
        return "LiveNoticeData{key1=" + key1 + "}";
    }
}
