/*
 * Registers NetCollectionSamlingRatePubless with BaseConfig in the "mobyy-base" group under the
 * name "netCollectionSamlingRate". This is the same string the parser uses as its map key. It
 * supplies a fresh default and a new parser on each call.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * netCollectionSamlingRate
 */
public class netCollectionSamlingRate extends BaseConfig<NetCollectionSamlingRatePubless> {
    @Override
    protected NetCollectionSamlingRatePubless defaultValue() {
        return new NetCollectionSamlingRatePubless();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "netCollectionSamlingRate";
    }

    @Override
    public DataParser<NetCollectionSamlingRatePubless> dataParser() {
        return new netCollectionSamlingRate$Parser();
    }
}
