/*
 * Declares the IgnoreException entry under business code mobyy-base. It uses a new
 * IgnoreExceptionConfig as the default and IgnoreException$Parser to read the property of the same
 * name.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class IgnoreException extends BaseConfig<IgnoreExceptionConfig> {

    @Override
    protected IgnoreExceptionConfig defaultValue() {
        return new IgnoreExceptionConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "IgnoreException";
    }

    public DataParser<IgnoreExceptionConfig> dataParser() {
        return new IgnoreException$Parser();
    }
}
