/*
 * Declares the NetworkDiagnosis config under business code mobyy-base and name AppBasicsConfig,
 * with a fresh default object as fallback and AppBasicsConfig$Parser to decode fetched data.
 */
package com.yy.mobile.ui.sharpgirls;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class AppBasicsConfig extends BaseConfig<WebViewUtilsKt.NetworkDiagnosis> {

    @Override
    protected WebViewUtilsKt.NetworkDiagnosis defaultValue() {
        return new WebViewUtilsKt.NetworkDiagnosis();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "AppBasicsConfig";
    }

    public DataParser<WebViewUtilsKt.NetworkDiagnosis> dataParser() {
        return new AppBasicsConfig$Parser();
    }
}
