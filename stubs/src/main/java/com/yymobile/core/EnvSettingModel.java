// Stand-in for the app's cores: EnvSettingModel, the environment choice posted on the bus by the dev settings page.
package com.yymobile.core;

public class EnvSettingModel {
    public String uriSetting;
    public String svcSetting;
    public String webSetting;
}
