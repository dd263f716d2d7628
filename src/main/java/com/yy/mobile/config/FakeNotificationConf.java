/*
 * Declares the fake notification config for business code "mobyy-base" under the name
 * "FakeNotificationConf". It defaults to a new FakeNotificationConfig and hands raw data to
 * FakeNotificationConf$Parser.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class FakeNotificationConf extends  BaseConfig<FakeNotificationConfig>{
    @Override
    protected FakeNotificationConfig defaultValue() {
        return new FakeNotificationConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "FakeNotificationConf";
    }

    @Override
    public DataParser<FakeNotificationConfig> dataParser() {
        return new FakeNotificationConf$Parser();
    }
}
