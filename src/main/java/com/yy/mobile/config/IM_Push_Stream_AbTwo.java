/*
 * Describes the IM_Push_Stream_AbTwo config entry: a new InnerPushStreamTwoConfig as the default,
 * business code mobyy-base, the entry name, and a new IM_Push_Stream_AbTwo$Parser to build values
 * from properties.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class IM_Push_Stream_AbTwo extends BaseConfig<InnerPushStreamTwoConfig> {

    @Override
    protected InnerPushStreamTwoConfig defaultValue() {
        return new InnerPushStreamTwoConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "IM_Push_Stream_AbTwo";
    }

    public DataParser<InnerPushStreamTwoConfig> dataParser() {
        return new IM_Push_Stream_AbTwo$Parser();
    }
}
