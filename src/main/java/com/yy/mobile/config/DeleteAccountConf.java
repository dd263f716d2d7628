/*
 * Declares the delete-account config for business code "mobyy-base" under the name
 * "DeleteAccountConf", defaulting to a new DeleteAccountConfig and parsing through
 * DeleteAccountConf$Parser.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class DeleteAccountConf extends  BaseConfig<DeleteAccountConfig>{
    @Override
    protected DeleteAccountConfig defaultValue() {
        return new DeleteAccountConfig();
    }

    @Override
    public String getBssCode() {
        return "mobyy-base";
    }

    @Override
    public String getName() {
        return "DeleteAccountConf";
    }

    @Override
    public DataParser<DeleteAccountConfig> dataParser() {
        return new DeleteAccountConf$Parser();
    }
}
