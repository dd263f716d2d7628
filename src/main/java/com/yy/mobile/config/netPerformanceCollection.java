/*
 * Registers NetPerformanceCollectionJava with BaseConfig as "netPerformanceCollection" in the
 * "mobyy-base" group; the name matches the parser's map key. It supplies a fresh default object
 * and a new parser on each call.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/**
 * netPerformanceCollection
 */
public class netPerformanceCollection extends BaseConfig<NetPerformanceCollectionJava> {
    @Override
    protected NetPerformanceCollectionJava defaultValue() {
        return new NetPerformanceCollectionJava();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "netPerformanceCollection";
    }

    @Override
    public DataParser<NetPerformanceCollectionJava> dataParser() {
        return new netPerformanceCollection$Parser();
    }
}
