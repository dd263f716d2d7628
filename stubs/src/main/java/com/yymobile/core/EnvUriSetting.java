// Stand-in for the app's cores: EnvUriSetting, which server set the app's URIs point at.
package com.yymobile.core;

public enum EnvUriSetting {
    Dev, Product, Test;

    public static EnvUriSetting getUriSetting() {
        return Env.instance().getUriSetting();
    }
}
