/*
 * Declares the PrinterStreamSwitchConf entry under business code mobyy-base with a new
 * PrinterStreamSwitchConfig as the default. Its parser reads the PrinterStreamConf property, whose
 * name is shorter than the entry name.
 */
package com.yy.mobile.config;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

public class PrinterStreamSwitchConf extends BaseConfig<PrinterStreamSwitchConfig> {

    @Override
    protected PrinterStreamSwitchConfig defaultValue() {
        return new PrinterStreamSwitchConfig();
    }

    public String getBssCode() {
        return "mobyy-base";
    }

    public String getName() {
        return "PrinterStreamSwitchConf";
    }

    public DataParser<PrinterStreamSwitchConfig> dataParser() {
        return new PrinterStreamSwitchConf$Parser();
    }
}
