// Stand-in for the app's cores: the share text configuration core without a server; the request gets no answer.
package com.yymobile.core.share;

public class ShareTextConfigurationCoreImpl implements IShareTextConfigurationCore {
    @Override
    public void reqShareLanguagePersonalInfo(int a, int contentType, int b, int shareType, long uid, long sid, long ssid, String extend) {
    }
}
