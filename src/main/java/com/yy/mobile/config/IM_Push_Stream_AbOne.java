/*
 * Registers InnerPushStreamOneConfig under business code "mobyy-base" with the name
 * "IM_Push_Stream_AbOne", the same string its parser uses as the map key, and defaults to a fresh
 * InnerPushStreamOneConfig.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class IM_Push_Stream_AbOne extends  BaseConfig<InnerPushStreamOneConfig>{
    @Override
    protected InnerPushStreamOneConfig defaultValue() {
        return new InnerPushStreamOneConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "IM_Push_Stream_AbOne";
    }

    @Override
    public DataParser<InnerPushStreamOneConfig> dataParser() {
        return new IM_Push_Stream_AbOne$Parser();
    }
}
