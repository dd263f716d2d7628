// Stand-in for the app's cores: InfoCollectType, a kind of personal information a feature collects, with the
// preference key recording that the user was told, and the notice text.
package com.yymobile.core.utils.infotoast;

public enum InfoCollectType {
    REAL_VERIFIED("info_collect_real_verified", "实名认证将收集你的姓名和身份证号，仅用于身份核验");

    private final String value;
    private final String tip;

    InfoCollectType(String value, String tip) {
        this.value = value;
        this.tip = tip;
    }

    public String getValue() {
        return value;
    }

    public String getTip() {
        return tip;
    }
}
