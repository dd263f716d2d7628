// Stand-in for the app's cores: IShareTextConfigurationCore, asks the server for the share texts of a personal page.
package com.yymobile.core.share;

public interface IShareTextConfigurationCore {
    void reqShareLanguagePersonalInfo(int a, int contentType, int b, int shareType, long uid, long sid, long ssid, String extend);
}
